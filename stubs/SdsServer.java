/*
 * A stand-in for the SDS data service, which can't be had here. It serves only the path that the
 * kqzb service posts to, on localhost:9011: it keeps each body it gets, prints it on a line and
 * answers 200 with how many bodies it now holds. Run it with the JDK alone:
 * java stubs/SdsServer.java
 */

import com.sun.net.httpserver.HttpServer;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdsServer {

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		List<String> bodies = new CopyOnWriteArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 9011), 0);
		server.createContext("/sds/deviceFactorData/addDeviceFactorsData", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			bodies.add(body);
			int held = bodies.size();
			out.println("body " + held + ": " + body);
			byte[] reply = ("{\"bodies\":" + held + "}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		out.println("SDS stand-in listening on http://localhost:9011/sds/deviceFactorData/addDeviceFactorsData");
	}
}
