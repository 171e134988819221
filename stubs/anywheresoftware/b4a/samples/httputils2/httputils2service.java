// Stand-in for B4A HttpUtils2's service: HttpURLConnection requests on a worker thread, JobDone back on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static String _process_globals() {
        return "";
    }

    static void submitJob(final httpjob job, final String link) {
        pool.execute(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    int code = c.getResponseCode();
                    byte[] body = read(code < 400 ? c.getInputStream() : c.getErrorStream());
                    // A status outside 2xx drops the body here and leaves the job with no error
                    // text, whereas in HttpUtils2 a failed job also gets an ErrorMessage.
                    if (code >= 200 && code < 300) {
                        job.data = body;
                        job._success = true;
                    }
                    c.disconnect();
                } catch (IOException e) {
                }
                job.ba.raiseEventFromDifferentThread(job, null, 0, "jobdone", false, new Object[] { job });
            }
        });
    }

    private static byte[] read(InputStream in) throws IOException {
        if (in == null)
            return new byte[0];
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }
}
