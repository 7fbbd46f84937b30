/*
 * Tests two helpers. NativeCrashController is built with a callback that collects deferred
 * handlers. Until a handler is given the component, the controller must answer as though there is
 * no native session. Afterwards it must forward calls, the earlier openSessionDeferred included. A
 * dynamic proxy implements the component and records each method name called on it.
 * ProcessInfoHelper must keep only processes of this app's uid and pick the current one by pid.
 */
package app.crashlytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import inject.Deferred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTest {

    @Test
    public void controllerForwardsOnceTheComponentArrives() {
        List<Deferred.DeferredHandler<NativeComponent>> waiting = new ArrayList<>();
        NativeCrashController controller = new NativeCrashController(waiting::add);
        List<String> calls = new ArrayList<>();
        NativeComponent component = (NativeComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NativeComponent.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Boolean methods answer true and all others null, so hasNativeSession turns
                    // true once it is forwarded.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });

        // No component exists yet; the recorded calls later show that this open is held and
        // replayed when the component arrives.
        controller.openSessionDeferred("s1", "gen", 0L, null);
        assertFalse(controller.hasNativeSession("s1"));
        assertNull(controller.getNativeSessionFiles("s1").getMinidumpFile());

        // The list is copied first, so a handler that registers again while it runs cannot cause a
        // ConcurrentModificationException.
        new ArrayList<>(waiting).forEach(handler -> handler.handle(() -> component));
        assertTrue(controller.hasNativeSession("s1"));
        // Only two calls reach the proxy: the earlier hasNativeSession and getNativeSessionFiles
        // were answered without it.
        assertEquals(List.of("openSessionDeferred", "hasNativeSession"), calls);
    }

    /** Of the running processes, only this app's uid counts, and the current one is found by its pid, not by its place. */
    @Test
    public void processHelperFindsThisProcessAmongTheAppsProcesses() {
        Context context = RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        // Pid 42 is this process. The list holds another uid's process, a second process of this
        // app and this one last, so picking by position would fail.
        ShadowProcess.setPid(42);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(
                process("other.app", 7, uid + 1), process(context.getPackageName() + ":sync", 8, uid), process(context.getPackageName(), 42, uid)));
        assertEquals(List.of(8, 42), ProcessInfoHelper.INSTANCE.getAppProcessInfos(context).stream().map(p -> p.getPid()).toList());
        assertEquals(42, ProcessInfoHelper.INSTANCE.getCurrentProcessInfo(context).getPid());
    }

    private static ActivityManager.RunningAppProcessInfo process(String name, int pid, int uid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, null);
        // The constructor takes no uid, so it is set on the public field.
        info.uid = uid;
        return info;
    }
}
