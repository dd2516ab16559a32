// Stand-in for Volley's StringRequest (method 0 GET, 1 POST): j() gives its headers. It is sent by
// a RequestQueue (com.android.volley) with HttpURLConnection.
package e.c.c.o;

import com.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public final int method;
    public final String url;
    private final e.c.c.l_2.b_2 listener;
    private final e.c.c.l_2.a errorListener;

    public h_2(int method, String url, e.c.c.l_2.b_2 listener, e.c.c.l_2.a errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** getHeaders */
    public Map<String, String> j() {
        return new HashMap<>();
    }

    /** Performs the request; answers the body, or throws a VolleyError. */
    public String perform() throws VolleyError {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(2500);
            connection.setReadTimeout(2500);
            connection.setRequestMethod(method == 1 ? "POST" : "GET");
            for (Map.Entry<String, String> header : j().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (method == 1) {
                connection.setDoOutput(true);
                connection.getOutputStream().close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new VolleyError("Unexpected response code " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                // The body is always decoded as UTF-8, whereas Volley's StringRequest takes the
                // charset from Content-Type and falls back to ISO-8859-1.
                return body.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException | RuntimeException e) {
            // Every failure becomes a plain VolleyError, whereas Volley reports subclasses such as
            // TimeoutError or NoConnectionError.
            throw new VolleyError(e.toString());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public void deliverResponse(String response) {
        listener.a(response);
    }

    public void deliverError(VolleyError error) {
        if (errorListener != null) errorListener.a(error);
    }
}
