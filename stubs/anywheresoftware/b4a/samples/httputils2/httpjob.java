// Stand-in for B4A HttpUtils2's HttpJob: one HTTP GET; JobDone(job) is raised in the target module.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.BitmapFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    BA ba;
    byte[] data = new byte[0];

    // JobDone goes to the processBA of target when it is a module's Class, else to ba
    public String _initialize(BA ba, String name, Object target) throws Exception {
        _jobname = name;
        this.ba = target instanceof Class ? (BA) ((Class<?>) target).getField("processBA").get(null) : ba;
        return "";
    }

    public String _download(String link) {
        httputils2service.submitJob(this, link);
        return "";
    }

    public String _download2(String link, String[] parameters) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder(link);
        for (int i = 0; i < parameters.length; i += 2)
            sb.append(i == 0 ? '?' : '&').append(URLEncoder.encode(parameters[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
        return _download(sb.toString());
    }

    public String _getstring2(String encoding) throws UnsupportedEncodingException {
        return new String(data, encoding);
    }

    // the library deletes the job's download file; here the download is held in memory
    public String _release() {
        data = new byte[0];
        return "";
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(BitmapFactory.decodeByteArray(data, 0, data.length));
        return b;
    }
}
