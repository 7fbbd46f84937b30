package app.crashlytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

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
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });

        controller.openSessionDeferred("s1", "gen", 0L, null);
        assertFalse(controller.hasNativeSession("s1"));
        assertNull(controller.getNativeSessionFiles("s1").getMinidumpFile());

        new ArrayList<>(waiting).forEach(handler -> handler.handle(() -> component));
        assertTrue(controller.hasNativeSession("s1"));
        assertEquals(List.of("openSessionDeferred", "hasNativeSession"), calls);
    }

    @Test
    public void processHelperReportsThisProcess() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Process.myPid(), ProcessInfoHelper.INSTANCE.getAppProcessInfos(context).get(0).getPid());
        assertEquals(Process.myPid(), ProcessInfoHelper.INSTANCE.getCurrentProcessInfo(context).getPid());
    }
}
