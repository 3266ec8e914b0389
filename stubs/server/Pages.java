// Part of the stand-in for the app's backend (the real one cannot be had), for tests and local runs.
// The plain documents the stand-in serves: HTML pages made from stored articles, a 404 page, and
// small hand-made PDF files for the contract documents.
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class Pages {
    private Pages() {}

    /** portal/Article/details/id/{id}/cid/{cid}.html; null for an unknown article. */
    static String article(Store store, String id) {
        for (Beans.Post p : store.seed.articles) {
            if (p.id.equals(id)) {
                String date = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault())
                        .format(Instant.ofEpochSecond(Long.parseLong(p.published_time)));
                String category = store.seed.categories.stream()
                        .filter(c -> String.valueOf(c.id()).equals(p.category_id))
                        .map(Store.Category::name).findFirst().orElse("");
                return page(p.post_title, "<p class=\"meta\">" + escape(category) + " · " + date + "</p>\n"
                        + p.post_content);
            }
        }
        return null;
    }

    /** api/article/service_agreement?doc_code=...; null for an unknown code. */
    static String agreement(Store store, String docCode) {
        String id = store.seed.pages.get(docCode);
        if (id == null) return null;
        return store.seed.articles.stream().filter(p -> p.id.equals(id)).findFirst()
                .map(p -> page(p.post_title, p.post_content)).orElse(null);
    }

    static String notFound() {
        return page("404", "<p>页面不存在 (page not found)</p>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;line-height:1.6}.meta{color:#888}</style>"
                + "</head><body>\n<h1>" + escape(title) + "</h1>\n" + body + "\n</body></html>\n";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF showing the lines in Helvetica (characters outside ASCII become '?'). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL\n");
        for (String line : lines) {
            StringBuilder safe = new StringBuilder();
            for (char c : line.toCharArray()) {
                if (c == '(' || c == ')' || c == '\\') safe.append('\\').append(c);
                else safe.append(c >= 32 && c < 127 ? c : '?');
            }
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
                + "/Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xrefAt = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n"
                + xrefAt + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
