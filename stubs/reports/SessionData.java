package reports;

// Stand-in: Crashlytics' StaticSessionData, passed through unread.
public class SessionData {
}
