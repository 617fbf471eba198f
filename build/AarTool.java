/*
 * Prepares AAR libraries for an aapt v1 resource build and pins resource ids to those of hand-kept
 * R.java files. main picks one of two independent commands by its first argument. unpack extracts
 * each archive into its own folder, has expandMacros rewrite that archive's macro definitions and
 * references, and records the manifest packages in a properties file. pin reads the R.java ids and
 * a resource dump, gives every resource type a type id that leaves slot 0x01 to attr, and writes
 * public.xml and ids.xml from them.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by maven-antrun-plugin as a single-file Java program (java build/AarTool.java ...).
 *
 *   unpack AAR_FILES_DIR OUT_DIR PROPS_FILE MAIN_PACKAGE
 *       Extracts classes.jar, libs/*.jar, res/ (less its -v30 and later folders) and AndroidManifest.xml
 *       of every *.aar into OUT_DIR/NAME/
 *       and writes PROPS_FILE with aar.packages=p1:p2 (manifest packages of the AARs, minus the main
 *       package), for one generated R class each.
 *       aapt2's <macro> values are expanded in place, since aapt v1 knows no macro.
 *   public AAPT_DUMP JAVA_SRC_ROOT OUT_RES_DIR
 *       Reads every R.java under JAVA_SRC_ROOT (fixed ids) and the output of `aapt dump resources` of
 *       an unpinned build, and writes OUT_RES_DIR/values/public.xml pinning each R.java resource that
 *       the build defines, plus values/ids.xml defining the R.java ids that no layout defines.
 */
public class AarTool {
  public static void main(String[] a) throws Exception {
    if (a[0].equals("unpack")) unpack(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), a[4]);
    else if (a[0].equals("public")) pin(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
    else throw new IllegalArgumentException(a[0]);
  }

  /**
   * Archives are handled in sorted file-name order, each into OUT_DIR/NAME with only the .aar
   * suffix cut, e.g. foo-1.2.aar into OUT_DIR/foo-1.2/. A TreeSet keeps the packages sorted, and a
   * package shared by several archives is listed once.
   */
  static void unpack(Path aars, Path out, Path props, String mainPkg) throws IOException {
    TreeSet<String> pkgs = new TreeSet<>();
    // [^>]*? stops at the end of the start tag, so only the manifest element's own attribute is
    // read. The whitespace required before package= keeps a longer attribute name ending in
    // package from matching.
    Pattern pkgAttr = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);
    List<Path> files;
    try (Stream<Path> s = Files.list(aars)) {
      files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = out.resolve(name);
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory() || !(n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")
              || n.startsWith("res/") || n.equals("AndroidManifest.xml"))) continue;
          // framework-res here is API 29: resources for API 30 and up name attributes it lacks
          if (n.matches("res/[^/]*-v(3\\d|[4-9]\\d)(-[^/]*)?/.*")) continue;
          Path t = dir.resolve(n);
          Files.createDirectories(t.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
      // Runs once all of this archive's files are on disk, so a macro defined in one of its files
      // reaches every other file of the same archive, but never another archive.
      expandMacros(dir.resolve("res"));
      Path mf = dir.resolve("AndroidManifest.xml");
      if (Files.exists(mf)) {
        Matcher m = pkgAttr.matcher(Files.readString(mf));
        if (m.find()) {
          String p = m.group(1);
          if (!p.equals(mainPkg)) pkgs.add(p);
        }
      }
    }
    Files.createDirectories(props.getParent());
    // The file is written even when no package was found, as aar.packages= with nothing after it;
    // packages a.b and c.d give aar.packages=a.b:c.d.
    Files.writeString(props, "aar.packages=" + String.join(":", pkgs) + "\n");
  }

  static void expandMacros(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) {
      xmls = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
    Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    Map<String, String> macros = new HashMap<>();
    for (Path x : xmls) {
      String t = Files.readString(x);
      Matcher m = def.matcher(t);
      boolean any = false;
      while (m.find()) { macros.put(m.group(1), m.group(2)); any = true; }
      if (any) Files.writeString(x, def.matcher(t).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/([\\w.]+)");
    for (Path x : xmls) {
      String t = Files.readString(x), u = t;
      // Up to five passes resolve macros whose value is itself a reference: with A=@macro/B and
      // B=12, @macro/A becomes 12 on the second pass. An unknown name is put back as written, so a
      // text still holding one runs all five passes and keeps it.
      for (int i = 0; i < 5 && u.contains("@macro/"); i++) {
        u = ref.matcher(u).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      }
      if (!u.equals(t)) Files.writeString(x, u);
    }
  }

  /**
   * Keys in both maps are type/name with the name in its R.java form. A dump name such as
   * Theme.App is keyed Theme_App, while the map value keeps the dotted name that public.xml must
   * use.
   */
  static void pin(Path dump, Path src, Path outRes) throws IOException {
    // type/name (java-mangled) -> id, from every hand-kept R.java
    Map<String, Integer> fixed = new TreeMap<>();
    Pattern cls = Pattern.compile("static final class (\\w+)");
    // Matches int fields, final or not, with hex or decimal values; int[] arrays never match.
    // Styleable fields are skipped below because they are indexes into those arrays, not resource
    // ids.
    Pattern fld = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    List<Path> rs;
    try (Stream<Path> s = Files.walk(src)) {
      rs = s.filter(p -> p.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
    }
    for (Path r : rs) {
      String type = null;
      for (String line : Files.readAllLines(r)) {
        Matcher c = cls.matcher(line);
        if (c.find()) { type = c.group(1); continue; }
        Matcher f = fld.matcher(line);
        if (type == null || type.equals("styleable") || !f.find()) continue;
        int id = (int) Long.parseLong(f.group(2).startsWith("0x") ? f.group(2).substring(2) : f.group(2),
            f.group(2).startsWith("0x") ? 16 : 10);
        Integer old = fixed.put(type + "/" + f.group(1), id);
        if (old != null && old != id) throw new IllegalStateException(r + ": " + type + "/" + f.group(1) + " has two ids");
      }
    }
    // what the unpinned build defines: "spec resource 0x7f040000 pkg:attr/name: flags=..."
    Map<String, String> defined = new HashMap<>(); // type/mangled -> real name
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]{8} [^:]+:(\\w+)/(\\S+?): ");
    for (String line : Files.readAllLines(dump)) {
      Matcher m = spec.matcher(line);
      if (m.find()) defined.put(m.group(1) + "/" + m.group(2).replace('.', '_'), m.group(2));
    }
    // aapt v1 aborts with "First type is not attr!" unless type slot 0x01 holds attr or nothing. So: every
    // type that exists gets a pinned type id (R.java's where it has one), no type but attr may take 0x01, and
    // a type that R.java puts at 0x01 (aapt2 numbering: anim) is moved to a free type id (its ids then differ).
    Map<String, Integer> typeId = new TreeMap<>();
    // The type id is the second byte of an R.java id, so 0x7f030012 gives 0x03. If one type's ids
    // carry different bytes, the last one in key order wins.
    for (Map.Entry<String, Integer> e : fixed.entrySet()) {
      String type = e.getKey().substring(0, e.getKey().indexOf('/'));
      int t = (e.getValue() >> 16) & 0xff;
      if (t != 1 || type.equals("attr")) typeId.put(type, t);
    }
    Set<String> definedTypes = new TreeSet<>();
    for (String k : defined.keySet()) definedTypes.add(k.substring(0, k.indexOf('/')));
    // Free ids are searched upward from 0x02, skipping every taken value, so 0x01 is never handed
    // out here. definedTypes is sorted, so the same inputs always give the same result. For
    // example, anim at 0x01 in R.java, beside types using 0x02 to 0x05, gets 0x06.
    int next = 2;
    Map<String, Integer> moved = new TreeMap<>();
    for (String type : definedTypes) {
      if (typeId.containsKey(type) || type.equals("attr")) continue;
      while (typeId.containsValue(next)) next++;
      typeId.put(type, next);
      moved.put(type, next);
    }
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int pinned = 0, missing = 0, rehomed = 0;
    Set<String> typesWithPins = new HashSet<>();
    for (Map.Entry<String, Integer> e : fixed.entrySet()) {
      String type = e.getKey().substring(0, e.getKey().indexOf('/'));
      String real = defined.get(e.getKey());
      if (type.equals("id")) {
        // aapt v1 checks public ids before it reads the @+id/ of layouts: every pinned id is declared here
        if (real == null) real = e.getKey().substring(3);
        ids.append("  <item type=\"id\" name=\"").append(real).append("\"/>\n");
      }
      if (real == null) { missing++; continue; }
      int id = e.getValue();
      int t = typeId.get(type);
      // Only the type byte is replaced and the entry index is kept, so 0x7f010005 with anim moved
      // to 0x06 becomes 0x7f060005.
      if (((id >> 16) & 0xff) != t) { id = (id & 0xff00ffff) | (t << 16); rehomed++; }
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, real, id));
      typesWithPins.add(type);
      pinned++;
    }
    // a type with no pinned entry yet gets one (past R.java's entries of that type), so its type id is fixed too
    for (String type : definedTypes) {
      // attr is skipped when no R.java attr id gave it a type id, since none was assigned for it.
      if (typesWithPins.contains(type) || type.equals("attr") && !typeId.containsKey("attr")) continue;
      // The entry index is one past the highest R.java entry of that type, or 0 if R.java has
      // none, so the pin stays past R.java's entries. With type id 0x0c and no entries, the result
      // is 0x7f0c0000.
      int entry = fixed.entrySet().stream().filter(f -> f.getKey().startsWith(type + "/"))
          .mapToInt(f -> (f.getValue() & 0xffff) + 1).max().orElse(0);
      String first = defined.entrySet().stream().filter(d -> d.getKey().startsWith(type + "/"))
          .map(Map.Entry::getValue).sorted().findFirst().get();
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x%04x\"/>\n", type, first, typeId.get(type), entry));
    }
    System.out.println("AarTool: type ids " + typeId + "; " + rehomed + " R.java ids re-homed to another type id"
        + " (aapt v1 keeps 0x01 for attr)");
    Path values = outRes.resolve("values");
    Files.createDirectories(values);
    Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n").toString());
    Files.writeString(values.resolve("ids.xml"), ids.append("</resources>\n").toString());
    System.out.println("AarTool: pinned " + pinned + " R.java ids; " + missing + " R.java resources are not defined (yet)");
  }
}
