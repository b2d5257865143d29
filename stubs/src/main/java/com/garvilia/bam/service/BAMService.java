package com.garvilia.bam.service;

import com.garvilia.appconfig.CoreServiceConfig;
import com.garvilia.appconfig.client.ConfigClient;
import com.garvilia.bam.domain.BAMAPI;
import com.garvilia.bam.domain.BAMCommand;
import com.garvilia.bam.domain.BAMEvent;
import com.garvilia.fipsnss.FipsUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.log4j.Logger;

/**
 * Stand-in for the central BAM web service, which is not in this project. An HTTPS server on the
 * configured host, port and bam service path, with the key store the FipsUtil stand-in trusts. It
 * decodes each posted BAMCommand, runs it through the project's BAMAPI on a JdbcBAMDAO over an
 * in-memory H2 database, and replies with the result, encoded as FipsUtil expects.
 */
public class BAMService implements HttpHandler {

    private static Logger log = Logger.getLogger(BAMService.class.getName());
    private final XStream xstream = FipsUtil.xstream();
    private final BAMAPI api = new BAMAPI();

    public static void main(String[] args) throws Exception {
        HttpsServer server = start();
        System.out.println("BAM service stand-in listening on " + server.getAddress());
    }

    public static HttpsServer start() throws Exception {
        BAMAPI.setBamDAOI(new JdbcBAMDAO("jdbc:h2:mem:bam;DB_CLOSE_DELAY=-1"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(FipsUtil.keyStore(), FipsUtil.STORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(
                new InetSocketAddress(ConfigClient.getConfigHost(), ConfigClient.getConfigPort()), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(new CoreServiceConfig().getAppConfig("bam").getServiceURL(), new BAMService());
        server.start();
        return server;
    }

    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] reply;
        try {
            BAMCommand command = (BAMCommand) xstream.fromXML(exchange.getRequestBody());
            reply = xstream.toXML(run(command)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("BAM command failed", e);
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private Object run(BAMCommand command) throws Exception {
        List<?> p = command.getCommandParams();
        switch (command.getCommandName()) {
        case "createBAMEvent":
            return api.createEvent((BAMEvent) p.get(0));
        case "getBAMEvent":
            return api.getBAMEvent((Integer) p.get(0));
        case "getLastBAMEvent":
            return api.getLastBAMEvent((String) p.get(0), (String) p.get(1), (String) p.get(2));
        case "getLastBAMEventByOperator":
            return api.getLastBAMEventByOperator((String) p.get(0), (String) p.get(1), (String) p.get(2));
        case "queryBAMEvents":
            return api.getBAMEvents((String) p.get(0));
        case "clearBAMEvents":
            api.clearBAMEvents((Date) p.get(0));
            return null;
        default:
            throw new IllegalArgumentException("Unknown BAM command " + command.getCommandName());
        }
    }
}
