/*
 * A stand-in for the product's server (which can't be had): one API request, with its query,
 * form-encoded and multipart parameters and the user its token names.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiRequest {

    /** A file part of a multipart body. */
    public static class Part {
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    public final String method;
    /** Path below the API prefix, e.g. "user/appLogin". */
    public final String path;
    /** Query parameters, then form fields (a form field wins over a query parameter). */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** The "token" header, or the "token" field when the header is empty. */
    public final String token;
    private final ServerState state;

    ApiRequest(HttpExchange exchange, String path, ServerState state) throws IOException {
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.state = state;
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, boundaryOf(type));
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        String header = exchange.getRequestHeaders().getFirst("token");
        token = header != null && !header.isEmpty() ? header : params.get("token");
    }

    /** The parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter; a missing or empty one fails with the message. */
    public String require(String name, String message) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new StubServer.Failure(StubServer.BAD_PARAM, message);
        }
        return value;
    }

    /** The parameter as an int; a missing or non-numeric one fails with the message. */
    public int requireInt(String name, String message) {
        try {
            return Integer.parseInt(require(name, message).trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(StubServer.BAD_PARAM, message);
        }
    }

    /** The parameter as an int, or the default when missing or empty; a non-number fails. */
    public int intParam(String name, int defaultValue) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(StubServer.BAD_PARAM, "Bad value of " + name);
        }
    }

    /**
     * The account the memberCode parameter names, or the logged-in account when it is missing or
     * empty; an account outside the user's dealer tree fails.
     */
    public Account target() {
        Account user = user();
        String code = params.get("memberCode");
        if (code == null || code.trim().isEmpty()) {
            return user;
        }
        Account account = state.accountByCode(code.trim());
        if (account == null || !state.inTree(user, account)) {
            throw new StubServer.Failure(StubServer.FAILED, "No such dealer");
        }
        return account;
    }

    /** The logged-in account; an unknown or ended token fails with code 400001. */
    public Account user() {
        Account account = state.sessionAccount(token);
        if (account == null) {
            throw new StubServer.Failure(StubServer.TOKEN_INVALID, "Your login has expired, please log in again");
        }
        return account;
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundaryOf(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                String boundary = piece.substring("boundary=".length());
                return boundary.startsWith("\"") ? boundary.substring(1, boundary.length() - 1) : boundary;
            }
        }
        throw new StubServer.Failure(StubServer.BAD_PARAM, "Multipart body without boundary");
    }

    /** Splits a multipart/form-data body: text parts go to params, file parts to files. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            at += delimiter.length;
            if (at + 2 > body.length || (body[at] == '-' && body[at + 1] == '-')) {
                return;
            }
            at += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, headerEnd, at);
            int end = headersEnd < 0 ? -1 : indexOf(body, nextDelimiter, headersEnd + 4);
            if (end < 0) {
                throw new StubServer.Failure(StubServer.BAD_PARAM, "Malformed multipart body");
            }
            String headers = new String(body, at, headersEnd - at, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, end);
            String name = null;
            String fileName = null;
            String contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    Part part = new Part();
                    part.fileName = fileName;
                    part.contentType = contentType;
                    part.bytes = content;
                    files.put(name, part);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = end + 2; // at the delimiter that ends this part
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String value = piece.substring(key.length() + 1);
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
