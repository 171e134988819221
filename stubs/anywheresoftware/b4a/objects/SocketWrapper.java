// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.SocketWrapper): only the server socket's
// GetMyWifiIP is used.
package anywheresoftware.b4a.objects;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        /** The device's first non-loopback IPv4 address, or "127.0.0.1". */
        public String GetMyWifiIP() {
            try {
                Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                // Any interface that is up and not loopback counts, mobile data included, whereas
                // B4A returns a Wi-Fi address only.
                while (en != null && en.hasMoreElements()) {
                    NetworkInterface ni = en.nextElement();
                    if (!ni.isUp() || ni.isLoopback())
                        continue;
                    Enumeration<InetAddress> addrs = ni.getInetAddresses();
                    while (addrs.hasMoreElements()) {
                        InetAddress a = addrs.nextElement();
                        if (a instanceof Inet4Address && !a.isLoopbackAddress())
                            return a.getHostAddress();
                    }
                }
            } catch (Exception e) {
                // fall through
            }
            return "127.0.0.1";
        }
    }
}
