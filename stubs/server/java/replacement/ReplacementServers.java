// Replacement servers for the two outside services the app talks to, on loopback:
// - the config server: answers the splash's POST with the JSON config of the package named by the
//   "packagename" header, from data/config/<package>.json ({base} becomes the server's own address,
//   so its app icons are served here too); an unknown package gets 404;
//   GET /icons/<name>.png gives a small PNG.
// - the VPN Gate list: GET /api/iphone/ answers the CSV ("*" line, "#" header line, one line per
//   server of data/vpngate.csv, closing "*" line); GET /images/flags/XX.png gives a small PNG.
// Run on their own with: java stubs/server/java/replacement/ReplacementServers.java [configPort] [listPort]
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public final class ReplacementServers {
    public static final Path DATA = Paths.get("stubs/server/data");

    public static void main(String[] args) throws IOException {
        HttpServer config = startConfigServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, DATA.resolve("config"));
        HttpServer list = startVpnGateServer(args.length > 1 ? Integer.parseInt(args[1]) : 8081, DATA.resolve("vpngate.csv"));
        System.out.println("Config server: " + baseUrl(config) + "/config   (the app's CONFIG_URL setting)");
        System.out.println("VPN Gate list: " + baseUrl(list) + "   (the app's VPN_GATE_HOST setting)");
    }

    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Port 0 takes a free port. */
    public static HttpServer startConfigServer(int port, Path configDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> {
            String packageName = exchange.getRequestHeaders().getFirst("packagename");
            Path file = packageName == null || !packageName.matches("[A-Za-z0-9_.]+")
                    ? null : configDir.resolve(packageName + ".json");
            if (!"POST".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
                send(exchange, 404, "application/json", "{\"status\":false,\"message\":\"unknown package\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json = Files.readString(file).replace("{base}", baseUrl(server));
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> sendPng(exchange, "/icons/"));
        server.start();
        return server;
    }

    /** Port 0 takes a free port. */
    public static HttpServer startVpnGateServer(int port, Path csvFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/iphone/", exchange -> {
            StringBuilder body = new StringBuilder("*vpn_servers\r\n#HostName,IP,Score,Ping,Speed,CountryLong,CountryShort,"
                    + "NumVpnSessions,Uptime,TotalUsers,TotalTraffic,LogType,Operator,Message,OpenVPN_ConfigData_Base64\r\n");
            for (String line : Files.readAllLines(csvFile)) {
                if (!line.isBlank()) body.append(line.trim()).append("\r\n");
            }
            body.append("*\r\n");
            send(exchange, 200, "text/plain", body.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/flags/", exchange -> sendPng(exchange, "/images/flags/"));
        server.start();
        return server;
    }

    /** A small solid PNG whose colour follows its name, so that different names look different. */
    private static void sendPng(HttpExchange exchange, String prefix) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        if (!name.endsWith(".png")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
