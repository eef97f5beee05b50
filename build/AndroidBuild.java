/*
 * Turns a set of AAR archives into plain class folders, one linked resource package and Java R
 * sources, as a single-file Java program. main unpacks every AAR once under target/android/aar and
 * then hands those folders to unpackClasses for jars and to linkResources for res, manifests and
 * aapt. linkResources then passes aapt's symbol table to writeLibraryRClasses. The static target
 * and android paths are set first in main, and every later step resolves its output under them.
 * Unpacked AARs are reused through a stamp file, while the res copies, merged manifest and R
 * sources are rebuilt on each run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by antrun in generate-sources.
 *
 * 1. Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
 *    target/test-classes (test-only AARs); META-INF/*.kotlin_module is renamed per AAR and
 *    META-INF/services files are merged.
 * 2. Copies each AAR's res/ with the rewrites Debian's aapt (API 29) needs, merges the AAR
 *    manifests into the app's manifest, and links everything into target/android/resources.ap_.
 * 3. Writes one R class per library package from the AAR's R.txt, with the linked ids.
 *
 * Usage: java AndroidBuild.java target-dir main-aar-dir test-aar-dir manifest res-dir framework-res.apk
 */
public class AndroidBuild {
    /**
     * Assigned once in main; explode, linkResources and writeLibraryRClasses resolve paths against
     * them, so none of these can run before main sets them.
     */
    static Path target, android;

    /**
     * All six arguments are positional and required; with fewer, an array index exception is
     * thrown before any file is touched.
     */
    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        Path mainAars = Paths.get(args[1]), testAars = Paths.get(args[2]);
        Path manifest = Paths.get(args[3]), appRes = Paths.get(args[4]);
        String frameworkRes = args[5];
        android = target.resolve("android");
        List<Path> main = aars(mainAars);
        Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An AAR whose file name also appears among the main AARs is dropped from the test list,
        // so its classes land only in target/classes and its resources are linked once.
        List<Path> test = aars(testAars).stream().filter(p -> !mainNames.contains(p.getFileName().toString()))
                .collect(Collectors.toList());
        List<Path> all = new ArrayList<>(main);
        all.addAll(test);
        Map<Path, Path> exploded = new LinkedHashMap<>();
        // Every AAR is unpacked before either step below, since both look up the unpacked folder
        // by the AAR's path.
        for (Path aar : all) exploded.put(aar, explode(aar));
        unpackClasses(main, exploded, target.resolve("classes"));
        unpackClasses(test, exploded, target.resolve("test-classes"));
        linkResources(all, exploded, manifest, appRes, frameworkRes);
    }

    /**
     * A missing directory gives an empty list rather than an error. Sorting makes the unpack order
     * repeatable, and that order decides which jar wins when two hold the same entry.
     */
    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String baseName(Path aar) {
        // Only a trailing ".aar" is cut: "core-1.2.aar" gives "core-1.2". This name keys the
        // unpacked folder, the res copy folder and the kotlin_module prefix.
        return aar.getFileName().toString().replaceAll("\\.aar$", "");
    }

    static Path explode(Path aar) throws IOException {
        Path dir = android.resolve("aar").resolve(baseName(aar));
        Path stamp = dir.resolve(".done");
        // The stamp is created only after unzip returns, so a run that fails midway leaves none
        // and the folder is wiped and unpacked again. The stamp checks only the file name, not the
        // archive's contents.
        if (Files.exists(stamp)) return dir;
        deleteTree(dir);
        unzip(aar, dir, name -> name);
        Files.createFile(stamp);
        return dir;
    }

    /**
     * Maps an archive entry name to its output path; null skips the entry. explode passes names
     * through unchanged.
     */
    interface Renamer { String rename(String entry); }

    static void unzip(Path zip, Path out, Renamer renamer) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String name = renamer.rename(e.getName());
                if (name == null) continue;
                Path p = out.resolve(name).normalize();
                // An entry whose normalized path leaves the output folder, such as "../x", is
                // skipped instead of written.
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                // Copying from the ZipInputStream reads only the current entry, and files left by
                // earlier runs are overwritten.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unpackClasses(List<Path> aars, Map<Path, Path> exploded, Path out) throws IOException {
        // One map per call, so main and test services are merged separately; TreeMap writes them
        // in service-name order.
        Map<String, Set<String>> services = new TreeMap<>();
        for (Path aar : aars) {
            Path dir = exploded.get(aar);
            String tag = baseName(aar);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
            for (Path jar : jars) {
                try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        String name = e.getName();
                        if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF")) continue;
                        if (name.startsWith("META-INF/services/")) {
                            String svc = name.substring("META-INF/services/".length());
                            // Reading the whole entry uses up its stream, which is why this branch
                            // continues instead of falling through to the copy.
                            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                            Set<String> lines = services.computeIfAbsent(svc, k -> new LinkedHashSet<>());
                            // Lines are trimmed, blank ones dropped, and repeats across jars kept
                            // once in first-seen order; two jars listing "a.B" give one line.
                            for (String l : text.split("\n")) if (!l.trim().isEmpty()) lines.add(l.trim());
                            continue;
                        }
                        if (name.startsWith("META-INF/") && name.endsWith(".kotlin_module")) {
                            // "META-INF/foo.kotlin_module" from "core-1.2.aar" becomes
                            // "META-INF/core-1.2_foo.kotlin_module", so same-named modules from
                            // different AARs no longer overwrite each other.
                            name = "META-INF/" + tag + "_" + name.substring("META-INF/".length());
                        }
                        Path p = out.resolve(name).normalize();
                        if (!p.startsWith(out)) continue;
                        Files.createDirectories(p.getParent());
                        // Any other entry found in two jars, such as the same class, ends up as
                        // the later jar's copy in sorted order.
                        Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Written only after all jars are read, so each file holds the union; every file ends with
        // a newline.
        for (Map.Entry<String, Set<String>> s : services.entrySet()) {
            Path p = out.resolve("META-INF/services/" + s.getKey());
            Files.createDirectories(p.getParent());
            Files.write(p, (String.join("\n", s.getValue()) + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- resources

    static final Pattern HIGH_API = Pattern.compile("-v(\\d+)(-|$)");

    static void linkResources(List<Path> aars, Map<Path, Path> exploded, Path manifest, Path appRes,
                              String frameworkRes) throws Exception {
        Path resRoot = android.resolve("res");
        // Wiped each run, so folders of removed AARs or files dropped by the version filter never
        // reach aapt.
        deleteTree(resRoot);
        List<String> resDirs = new ArrayList<>();
        // The app's res is the first -S directory, and library copies follow in AAR order.
        if (Files.isDirectory(appRes)) resDirs.add(appRes.toString());
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        List<Path> libManifests = new ArrayList<>();
        for (Path aar : aars) {
            Path dir = exploded.get(aar);
            Path libManifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(libManifest)) libManifests.add(libManifest);
            // A library without a manifest or package attribute gets no R class, even if it ships
            // R.txt.
            String pkg = Files.exists(libManifest) ? manifestPackage(libManifest) : null;
            Path rtxt = dir.resolve("R.txt");
            if (pkg != null && Files.exists(rtxt)) {
                // AARs declaring the same package share one symbol set, and a line present in both
                // is kept once.
                Set<String> syms = libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
                for (String l : Files.readAllLines(rtxt)) if (!l.trim().isEmpty()) syms.add(l.trim());
            }
            Path res = dir.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path out = resRoot.resolve(baseName(aar));
            // A library whose res held only folders above v29 adds no directory.
            if (copyLibraryRes(res, out)) resDirs.add(out.toString());
        }
        Path merged = android.resolve("AndroidManifest.xml");
        mergeManifests(manifest, libManifests, merged);
        Path apk = android.resolve("resources.ap_");
        Path symbols = android.resolve("symbols");
        Files.createDirectories(symbols);
        // -J and --output-text-symbols both point at symbols, and the R.txt read below is the text
        // symbol file written there.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", merged.toString(), "-I", frameworkRes, "-F", apk.toString(),
                "-J", symbols.toString(), "--output-text-symbols", symbols.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // run throws on a non-zero exit, so no R class is written from a failed link.
        run(cmd);
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(symbols.resolve("R.txt"))) {
            // Lines read "type class name value", e.g. "int string app_name 0x7f0c0001"; the limit
            // of 4 keeps an int[] value with spaces as one field, and the key becomes "string
            // app_name".
            String[] p = l.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], l);
        }
        writeLibraryRClasses(libSymbols, ids, target.resolve("generated-sources/r"));
    }

    static String manifestPackage(Path manifest) throws IOException {
        // A plain regex, not an XML parse: the first package="..." in the text wins.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Copies one library's res/ in the form aapt 29 reads; false when nothing is left. */
    static boolean copyLibraryRes(Path res, Path out) throws IOException {
        // Macros from all values folders are collected before anything is copied, because a
        // reference can sit in any file of the library.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml") || !f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(read(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> ids = new TreeSet<>();
        boolean any = false;
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            Matcher v = HIGH_API.matcher(folder);
            // "values-v31" gives 31 and the folder is skipped; "values-v29" and "drawable-v21" are
            // kept. Folders without a -vN qualifier always pass.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path dest = out.resolve(res.relativize(f).toString());
            Files.createDirectories(dest.getParent());
            // Set for any copied file, XML or not, so a library with only images still returns
            // true.
            any = true;
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = read(f);
            if (folder.startsWith("values")) {
                // Macro definitions are removed here because their values are written inline
                // further down.
                text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                // Both the self-closing and the empty-body form of an id element become an item of
                // type id.
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A format is dropped only from attrs named android:..., which reuse an attribute
                // from the framework.
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                // A percentage dimen, e.g. "50%", becomes a dimen item with fraction format.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                if (text.contains("<declare-styleable name=\"ColorStateListItem\">")) {
                    // This rewrite runs only in files holding that styleable, but it replaces
                    // every matching attr in the file.
                    text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                }
            }
            // A reference is replaced only when a quote or "<" follows it, so attribute values and
            // element text both match, and a macro whose name is a prefix of another's cannot
            // match early.
            for (Map.Entry<String, String> m : macros.entrySet()) {
                text = text.replace("@macro/" + m.getKey() + "\"", m.getValue() + "\"")
                        .replace("@macro/" + m.getKey() + "<", m.getValue() + "<");
            }
            // Ids created with @+id in any rewritten XML file, layouts included, are gathered for
            // the file below.
            Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(text);
            while (m.find()) ids.add(m.group(1));
            Files.write(dest, text.getBytes(StandardCharsets.UTF_8));
        }
        // "@+id/title" in a layout yields an item of type id named "title" in
        // values/zz_declared_ids.xml, so every such id is also declared in values.
        if (!ids.isEmpty()) {
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            b.append("</resources>\n");
            Path dest = out.resolve("values/zz_declared_ids.xml");
            Files.createDirectories(dest.getParent());
            Files.write(dest, b.toString().getBytes(StandardCharsets.UTF_8));
        }
        return any;
    }

    // ---------------------------------------------------------------- manifests

    static final Pattern ELEMENT = Pattern.compile(
            "<(uses-permission|permission|activity-alias|activity|service|provider|receiver)\\b([^>]*?)(/>|>(.*?)</\\1>)",
            Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("android:name=\"([^\"]+)\"");

    /** Adds the libraries' components and permissions to the app manifest; a provider named twice gets both sets of meta-data. */
    static void mergeManifests(Path app, List<Path> libs, Path out) throws IOException {
        String text = read(app);
        String appPkg = manifestPackage(app);
        Map<String, String> permissions = new LinkedHashMap<>();
        Map<String, String[]> components = new LinkedHashMap<>();
        // The app's own elements are matched first; keys look like "activity com.example.Main",
        // with relative names qualified by the app package.
        Matcher own = ELEMENT.matcher(text);
        Set<String> present = new HashSet<>();
        while (own.find()) {
            Matcher n = NAME.matcher(own.group(2));
            if (n.find()) present.add(own.group(1) + " " + qualify(n.group(1), appPkg));
        }
        for (Path lib : libs) {
            String l = stripComments(read(lib));
            String pkg = manifestPackage(lib);
            // A placeholder such as "${applicationId}.provider" takes the app package, so a
            // library authority resolves to this app.
            l = l.replace("${applicationId}", appPkg);
            Matcher m = ELEMENT.matcher(l);
            while (m.find()) {
                Matcher n = NAME.matcher(m.group(2));
                if (!n.find()) continue;
                String name = qualify(n.group(1), pkg);
                String tag = m.group(1);
                // Only entries the app already declares are skipped. Among libraries, permissions
                // keep the first copy and components with the same name are merged.
                if (present.contains(tag + " " + name)) continue;
                // A relative name is rewritten to its qualified form because the merged manifest
                // carries the app's package, not the library's.
                String attrs = m.group(2).replace("android:name=\"" + n.group(1) + "\"", "android:name=\"" + name + "\"");
                // tools: attributes are removed from both the attributes and the body.
                attrs = attrs.replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
                String body = m.group(4) == null ? "" : m.group(4).replaceAll("\\s+tools:[A-Za-z]+=\"[^\"]*\"", "");
                if (tag.equals("uses-permission") || tag.equals("permission")) {
                    // Permissions are written self-closing, so any body they had is dropped.
                    permissions.putIfAbsent(tag + " " + name, "<" + tag + attrs + "/>");
                } else if (components.containsKey(name)) {
                    // The key is the name alone: a later component with that name adds its body to
                    // the first one, whose tag and attributes are kept.
                    components.get(name)[2] += body;
                } else {
                    components.put(name, new String[]{tag, attrs, body});
                }
            }
        }
        StringBuilder perms = new StringBuilder();
        for (String p : permissions.values()) perms.append("    ").append(p).append("\n");
        StringBuilder comps = new StringBuilder();
        for (String[] c : components.values()) {
            comps.append("        <").append(c[0]).append(c[1]);
            // A body of only whitespace becomes a self-closing element.
            if (c[2].trim().isEmpty()) comps.append("/>\n");
            else comps.append(">").append(c[2]).append("</").append(c[0]).append(">\n");
        }
        // Needs an "<application" in the app manifest; indexOf returns -1 without one and
        // substring throws.
        int app0 = text.indexOf("<application");
        text = text.substring(0, app0) + perms + text.substring(app0);
        // Components go before the last closing tag, so the application element cannot be
        // self-closing or substring throws.
        int appEnd = text.lastIndexOf("</application>");
        text = text.substring(0, appEnd) + comps + "    " + text.substring(appEnd);
        Files.createDirectories(out.getParent());
        Files.write(out, text.getBytes(StandardCharsets.UTF_8));
    }

    static String qualify(String name, String pkg) {
        // ".Main" with "com.example" gives "com.example.Main"; any name without a leading dot is
        // kept as written.
        return name.startsWith(".") ? pkg + name : name;
    }

    static String stripComments(String s) {
        // (?s) lets a comment span lines, and the lazy match removes each comment separately, so
        // commented-out components are not merged.
        return s.replaceAll("(?s)<!--.*?-->", "");
    }

    // ---------------------------------------------------------------- R classes

    static void writeLibraryRClasses(Map<String, Set<String>> libSymbols, Map<String, String> linked, Path out)
            throws IOException {
        // Wiped first, so R classes of libraries no longer present disappear.
        deleteTree(out);
        for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
            String pkg = lib.getKey();
            // Packages under this prefix get no R class from this step.
            if (pkg.startsWith("com.telvifen.")) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String sym : lib.getValue()) {
                String[] p = sym.split(" ", 4);
                if (p.length < 4) continue;
                String line = linked.get(p[1] + " " + p[2]);
                String value;
                // The field type comes from the library's R.txt and the value from aapt's table; a
                // symbol aapt never linked gets 0, or "{ }" for an int[].
                if (line != null) value = line.split(" ", 4)[3];
                else value = p[0].equals("int[]") ? "{ }" : "0";
                // TreeMap sorts the nested classes by resource type, e.g. attr before id before
                // string.
                StringBuilder b = types.computeIfAbsent(p[1], k -> new StringBuilder());
                b.append("    public static final ").append(p[0]).append(' ').append(p[2]).append(" = ")
                        .append(value).append(";\n");
            }
            // Fields are static final with constant initializers, so javac inlines int values into
            // the classes that use them.
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue())
                        .append("  }\n");
            }
            src.append("}\n");
            // "androidx.core" is written to androidx/core/R.java under the output folder.
            Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.write(f, src.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- helpers

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read to the end before waitFor, so the child cannot
        // stall on a full pipe; the output is shown only on failure.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(output);
            throw new IllegalStateException("aapt failed (" + rc + ")");
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse sorting puts children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
