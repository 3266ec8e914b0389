import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Android resource and AAR step of the Maven build, run by exec-maven-plugin at generate-sources as a
 * single-file Java program (JDK 11+): java tools/AndroidPrep.java key=value ...
 *
 * 1. Every AAR listed in aarMain (compile+runtime scope; a file written by dependency:build-classpath) has
 *    its classes.jar and libs/*.jar extracted into target/classes, those in aarTest (test scope) into
 *    target/test-classes: both folders are already on javac's and surefire's class path.
 *    Library res/ goes to target/aar/res/NAME.
 * 2. Library resources written for aapt2 are rewritten into what Debian's aapt (v1) accepts.
 * 3. aapt links src/main/res and all library res/ (as overlays) against the framework resources (-I),
 *    writes R.java for the app package and target/resources.ap_ (compiled resources + manifest).
 * 4. Each library package with resources gets an R.java holding its own symbols (from its R.txt) with the
 *    IDs aapt gave them.
 * 5. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
 *
 * Keys: target classes testClasses aarMain aarTest manifest res [assets] framework package gen apk
 *       [maxApi=N: drop library res in -vM folders, M > N]
 */
public class AndroidPrep {
  static int maxApi = Integer.MAX_VALUE;

  public static void main(String[] args) throws Exception {
    long t0 = System.nanoTime();
    Map<String, String> o = new HashMap<>();
    for (String a : args) { int i = a.indexOf('='); o.put(a.substring(0, i), a.substring(i + 1)); }
    Path target = Paths.get(o.get("target"));
    Path classes = Paths.get(o.get("classes")), testClasses = Paths.get(o.get("testClasses"));
    Path manifest = Paths.get(o.get("manifest")), appRes = Paths.get(o.get("res"));
    Path gen = Paths.get(o.get("gen")), apk = Paths.get(o.get("apk"));
    Path resOut = target.resolve("aar/res");
    String appPackage = o.get("package");
    if (o.containsKey("maxApi")) maxApi = Integer.parseInt(o.get("maxApi"));

    // no stale library classes or resources from other versions: forget what the previous run extracted
    deleteTree(resOut);
    Path extractedList = target.resolve("aar/extracted.txt");
    if (Files.exists(extractedList)) for (String f : Files.readAllLines(extractedList)) Files.deleteIfExists(Paths.get(f));
    List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m",
        "--auto-add-overlay", "-M", manifest.toString(), "-I", o.get("framework"),
        "-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", target.toString()));
    if (Files.isDirectory(appRes)) { aapt.add("-S"); aapt.add(appRes.toString()); }
    Path assets = Paths.get(o.getOrDefault("assets", "none"));
    if (Files.isDirectory(assets)) { aapt.add("-A"); aapt.add(assets.toString()); }

    // package -> symbol lines of its R.txt ("int attr foo 0x7f010000", "int[] styleable Bar { ... }")
    Map<String, Set<String>> libSymbols = new LinkedHashMap<>();
    int count = 0;
    for (Path aar : aars(Paths.get(o.get("aarMain")))) {
      Lib lib = unpack(aar, classes, resOut);
      count++;
      if (lib.resDir != null) { aapt.add("-S"); aapt.add(lib.resDir.toString()); }
      if (lib.pkg != null && !lib.symbols.isEmpty() && !lib.pkg.equals(appPackage)) {
        libSymbols.computeIfAbsent(lib.pkg, k -> new LinkedHashSet<>()).addAll(lib.symbols);
      }
    }
    for (Path aar : aars(Paths.get(o.get("aarTest")))) { unpack(aar, testClasses, null); count++; }
    Files.createDirectories(extractedList.getParent());
    Files.write(extractedList, EXTRACTED);
    if (Files.isDirectory(resOut)) downgradeForAapt1(resOut);
    long t1 = System.nanoTime();

    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    System.out.println("[AndroidPrep] " + String.join(" ", aapt));
    Process p = new ProcessBuilder(aapt).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed, exit " + p.exitValue());
    long t2 = System.nanoTime();

    writeLibraryRs(target.resolve("R.txt"), libSymbols, gen);

    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg,
        "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPackage + "\n");
    System.out.printf("[AndroidPrep] %d AARs unpacked in %.1f s, aapt %.1f s, %d library R classes, total %.1f s%n",
        count, (t1 - t0) / 1e9, (t2 - t1) / 1e9, libSymbols.size(), (System.nanoTime() - t0) / 1e9);
  }

  record Lib(String pkg, Path resDir, List<String> symbols) {}

  /** The AARs named in a file written by dependency:build-classpath. */
  static List<Path> aars(Path list) throws IOException {
    if (!Files.isRegularFile(list)) return List.of();
    return java.util.Arrays.stream(Files.readString(list).trim().split(java.io.File.pathSeparator))
        .filter(f -> f.endsWith(".aar")).map(Paths::get)
        .sorted(java.util.Comparator.comparing(f -> f.getFileName().toString())).toList();
  }

  static Lib unpack(Path aar, Path classesDir, Path resRoot) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    String pkg = null;
    Path resDir = null;
    List<String> symbols = List.of();
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = z.getInputStream(e)) { extractJar(in, classesDir); }
        } else if (n.equals("AndroidManifest.xml")) {
          String xml = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
          Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
          if (m.find()) pkg = m.group(1);
        } else if (n.equals("R.txt")) {
          symbols = new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).lines()
              .filter(l -> !l.isBlank()).toList();
        } else if (n.startsWith("res/") && resRoot != null && !tooNew(n)) {
          Path out = resRoot.resolve(name).resolve(n);
          Files.createDirectories(out.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
          resDir = resRoot.resolve(name).resolve("res");
        }
      }
    }
    return new Lib(pkg, resDir, symbols);
  }

  static final Pattern VERSIONED_RES = Pattern.compile("^res/[^/]*-v(\\d+)/");

  static boolean tooNew(String entry) {
    Matcher m = VERSIONED_RES.matcher(entry);
    return m.find() && Integer.parseInt(m.group(1)) > maxApi;
  }

  static final List<String> EXTRACTED = new ArrayList<>();

  static void extractJar(InputStream jar, Path dir) throws IOException {
    ZipInputStream z = new ZipInputStream(jar);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
          || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
      Path out = dir.resolve(n).normalize();
      if (!out.startsWith(dir)) continue;
      Files.createDirectories(out.getParent());
      byte[] bytes = z.readAllBytes();
      Files.write(out, n.endsWith(".class") ? jetify(bytes) : bytes);
      EXTRACTED.add(out.toString());
    }
  }

  // ---- support library -> AndroidX ---------------------------------------------------------------
  /** Old support-library names that a library still uses, and their AndroidX classes (longest first). */
  static final String[][] JETIFY = {
      {"android/support/annotation/", "androidx/annotation/"},
      {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
      {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
      {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
      {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
      {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
      {"android/support/v4/view/", "androidx/core/view/"},
      {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
      {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  /**
   * What Gradle's jetifier does for a library built against the support library (SmartRefreshLayout
   * 2.x): the names in the class file's constant pool are rewritten to their AndroidX classes.
   */
  static byte[] jetify(byte[] c) {
    String all = new String(c, StandardCharsets.ISO_8859_1);
    if (!all.contains("android/support/") && !all.contains("android.support.")) return c;
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(c.length + 256);
    int count = ((c[8] & 0xff) << 8) | (c[9] & 0xff), p = 10;
    out.write(c, 0, 10);
    for (int i = 1; i < count; i++) {
      int tag = c[p] & 0xff;
      if (tag == 1) {
        int len = ((c[p + 1] & 0xff) << 8) | (c[p + 2] & 0xff);
        String t = new String(c, p + 3, len, StandardCharsets.ISO_8859_1);
        for (String[] m : JETIFY) {
          t = t.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
        }
        byte[] b = t.getBytes(StandardCharsets.ISO_8859_1);
        out.write(1); out.write(b.length >> 8); out.write(b.length & 0xff); out.write(b, 0, b.length);
        p += 3 + len;
        continue;
      }
      int size = switch (tag) {
        case 7, 8, 16, 19, 20 -> 3;
        case 15 -> 4;
        case 3, 4, 9, 10, 11, 12, 17, 18 -> 5;
        case 5, 6 -> 9;
        default -> throw new IllegalStateException("constant pool tag " + tag);
      };
      out.write(c, p, size);
      p += size;
      if (tag == 5 || tag == 6) i++;
    }
    out.write(c, p, c.length - p);
    return out.toByteArray();
  }

  // ---- aapt2 -> aapt 1 ----------------------------------------------------------------------------
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
      "(<attr\\b[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"|(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?name=\"android:)");

  /**
   * aapt 1 rejects: <macro> (material 1.7+), top-level <id name=.../> (activity 1.7, lifecycle 2.6,
   * savedstate 1.2), <dimen>30%</dimen>, a format on an android: attr in a declare-styleable
   * (constraintlayout 2), and a plain @id/x before x is declared (material 1.9 layouts).
   */
  static void downgradeForAapt1(Path root) throws IOException {
    List<Path> xml;
    try (var s = Files.walk(root)) { xml = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
    Map<String, String> macros = new HashMap<>();
    for (Path f : xml) {
      if (!isValues(f)) continue;
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    for (Path f : xml) {
      String s = Files.readString(f), t = s;
      if (isValues(f)) {
        t = MACRO.matcher(t).replaceAll("");
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("$1$2$3");
        t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
      } else {
        t = t.replace("\"@id/", "\"@+id/");
      }
      for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
        t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      }
      if (!t.equals(s)) Files.writeString(f, t);
    }
  }

  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  // ---- library R classes ----------------------------------------------------------------------------
  static final Pattern SYMBOL = Pattern.compile("(int(?:\\[\\])?) (\\w+) (\\w+) (.*)");

  /** Writes PKG/R.java for each library: its own symbols (its R.txt) with the values in the app's R.txt. */
  static void writeLibraryRs(Path appRTxt, Map<String, Set<String>> libSymbols, Path gen) throws IOException {
    Map<String, String> values = new HashMap<>();   // "type name" -> value
    for (String l : Files.readAllLines(appRTxt)) {
      Matcher m = SYMBOL.matcher(l);
      if (m.matches()) values.put(m.group(2) + " " + m.group(3), m.group(4));
    }
    int missing = 0;
    for (var lib : libSymbols.entrySet()) {
      Map<String, StringBuilder> byType = new TreeMap<>();
      Set<String> seen = new java.util.HashSet<>();
      for (String l : lib.getValue()) {
        Matcher m = SYMBOL.matcher(l);
        if (!m.matches() || !seen.add(m.group(2) + " " + m.group(3))) continue;
        String type = m.group(2), name = m.group(3), v = values.get(type + " " + name);
        boolean array = m.group(1).equals("int[]");
        if (v == null) { missing++; v = array ? "{}" : "0"; }  // e.g. dropped by maxApi or a macro
        byType.computeIfAbsent(type, k -> new StringBuilder())
            .append("    public static final ").append(array ? "int[] " : "int ").append(name)
            .append(" = ").append(v).append(";\n");
      }
      StringBuilder java = new StringBuilder("/* generated by tools/AndroidPrep.java */\npackage ")
          .append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (var t : byType.entrySet()) {
        java.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
            .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
      }
      java.append("}\n");
      Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java);
    }
    if (missing > 0) System.out.println("[AndroidPrep] " + missing + " library symbols not linked, set to 0");
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) {
      for (Path f : s.sorted(Collections.reverseOrder()).toList()) Files.delete(f);
    }
  }
}
