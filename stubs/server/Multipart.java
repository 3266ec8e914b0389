// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// A small multipart/form-data parser: splits the body at the boundary, keeps text parts as fields
// and writes file parts to a temporary upload folder.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private Multipart() {}

    /** A file part, stored at path until a handler keeps it (Store.keepUpload). */
    record Upload(String field, String filename, String contentType, Path path, long size) {
        /** Lower-case file extension taken from the client's file name, or from the content type. */
        String extension() {
            int dot = filename.lastIndexOf('.');
            String ext = dot >= 0 ? filename.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
            if (ext.matches("[a-z0-9]{1,5}")) return ext;
            return switch (contentType.toLowerCase(Locale.ROOT)) {
                case "image/jpeg" -> "jpg";
                case "image/png" -> "png";
                case "application/pdf" -> "pdf";
                default -> "";
            };
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"?)([^\";]+)\\1");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static String boundary(String contentType) {
        Matcher m = BOUNDARY.matcher(contentType);
        return m.find() ? m.group(2) : null;
    }

    /** Parses body into fields and files; file parts without a name or without bytes are skipped. */
    static void parse(byte[] body, String boundary, Path tempDir, Map<String, String> fields,
                      Map<String, Upload> files) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLineBreak(body, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            addPart(headers, body, headerEnd + 4, end, tempDir, fields, files);
            pos = next;
        }
    }

    private static void addPart(String headers, byte[] body, int from, int to, Path tempDir,
                                Map<String, String> fields, Map<String, Upload> files) throws IOException {
        String disposition = "", contentType = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            if (key.equals("content-disposition")) disposition = line.substring(colon + 1);
            if (key.equals("content-type")) contentType = line.substring(colon + 1).trim();
        }
        Matcher name = NAME.matcher(disposition);
        if (!name.find()) return;
        Matcher filename = FILENAME.matcher(disposition);
        if (!filename.find()) {
            fields.put(name.group(1), new String(body, from, to - from, StandardCharsets.UTF_8));
            return;
        }
        if (to <= from) return;
        Files.createDirectories(tempDir);
        Path file = Files.createTempFile(tempDir, "part", ".bin");
        Files.write(file, java.util.Arrays.copyOfRange(body, from, to));
        files.put(name.group(1), new Upload(name.group(1), filename.group(1), contentType, file, to - from));
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
