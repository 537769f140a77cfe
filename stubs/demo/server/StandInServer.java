// Stand-in for the game's two servers, which can't be had here: the remote config that
// ConfigHelper loads and the login check of YijieLoginListener. It listens on this machine only.
// Start it by hand: java -cp target/classes demo.server.StandInServer [port] [codeVersion] [isCloseAd]
package demo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StandInServer {
    public static final String CONFIG_PATH = "/service_center/gate/game24/100";
    public static final String LOGIN_CHECK_PATH = "/login/check.html";

    /**
     * The config answers the given values; a login check answers "SUCCESS" when it carries all of
     * app, sdk, uin and sess, else "FAIL".
     */
    public static HttpServer start(int port, String codeVersion, String isCloseAd) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final String config = "{\"info\":{\"codeVersion\":\"" + codeVersion + "\",\"isCloseAd\":\"" + isCloseAd + "\"}}";
        server.createContext(CONFIG_PATH, exchange -> answer(exchange, config));
        server.createContext(LOGIN_CHECK_PATH, exchange -> answer(exchange,
                carriesLogin(exchange.getRequestURI().getRawQuery()) ? "SUCCESS" : "FAIL"));
        server.start();
        return server;
    }

    private static boolean carriesLogin(String query) {
        Set<String> names = new HashSet<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2 && !nameValue[1].isEmpty())
                    names.add(nameValue[0]);
            }
        }
        return names.containsAll(Arrays.asList("app", "sdk", "uin", "sess"));
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, args.length > 1 ? args[1] : "100", args.length > 2 ? args[2] : "0");
        String base = "http://localhost:" + server.getAddress().getPort();
        System.out.println("config:      -Ddemo.configUrl=" + base + CONFIG_PATH);
        System.out.println("login check: -Ddemo.loginCheckUrl=" + base + LOGIN_CHECK_PATH);
    }
}
