// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ServiceHelper): service helpers. There is no
// Starter service in this app, so activities go on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** Returns true: no Starter service to wait for, the caller posts its WaitForLayout itself. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromActivity) {
            return true;
        }
    }
}
