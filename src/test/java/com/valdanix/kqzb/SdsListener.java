/*
 * A test double for the SDS endpoint. The constructor binds the server and starts it, the handler
 * stores each request body as UTF-8 text, and close stops the server, so tests open it in
 * try-with-resources around the call under test.
 */
package com.valdanix.kqzb;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A listener on localhost:9011 for the tests: it keeps each body posted to the SDS path and
 * answers with the given status.
 */
public class SdsListener implements AutoCloseable {

	/**
	 * A copy-on-write list, because the handler adds from a server thread while the test thread
	 * reads.
	 */
	public final List<String> bodies = new CopyOnWriteArrayList<>();

	private final HttpServer server;

	public SdsListener(int status) throws IOException {
		// The port is fixed, so only one listener can be open at a time; a second create fails
		// with a BindException.
		server = HttpServer.create(new InetSocketAddress("localhost", 9011), 0);
		server.createContext("/sds/deviceFactorData/addDeviceFactorsData", exchange -> {
			bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// A length of -1 sends the status with no response body.
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		server.start();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
