package platform;

// Stand-in: Firebase's platforminfo UserAgentPublisher, the user agent sent with heartbeats.
public interface UserAgentProvider {
    String getUserAgent();
}
