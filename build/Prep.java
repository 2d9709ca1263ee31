// Build step run by Maven (generate-sources) as `java build/Prep.java <basedir> <framework-res.apk>`.
// It does what the Android Gradle plugin would: unpacks the AARs, puts their classes on the class path,
// merges the manifests, runs aapt (R.java + resource apk), writes the library R classes and Robolectric's
// test_config.properties, and stages src/main/java less the README's exclusion list into target/src-main.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class Prep {
    static final String APP = "com.cymelia.pdfeditor";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * base and target are set once at the start of main, and every other method resolves its paths
     * against them, so none of them can run before main has set both.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // The base path is made absolute so that the paths unzip records and the ones Files.walk
        // later yields under target have the same form, which the string comparison in
        // dropStaleClasses depends on.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR in both lists counts as main only, so its classes go to target/classes and its
        // manifest and resources are merged.
        testAars.removeAll(mainAars);

        Map<Path, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : concat(mainAars, testAars)) unpacked.put(aar, unpack(aar));
        extractClasses(mainAars, testAars, unpacked);

        // The order matters: the merged manifest and the generated ids must exist before aapt
        // runs, writeLibraryR reads the R.java aapt leaves, and the test config points at the
        // manifest and apk made here.
        Path manifest = mergeManifests(mainAars, unpacked);
        Path genRes = writeIds(mainAars, unpacked);
        Path ap = target.resolve("resources.ap_");
        Path rDir = target.resolve("generated-sources/aapt");
        runAapt(frameworkRes, manifest, mainAars, unpacked, genRes, ap, rDir);
        writeLibraryR(mainAars, unpacked, rDir);
        writeTestConfig(manifest, ap);
        stageSources();
    }

    static List<Path> concat(List<Path> a, List<Path> b) {
        List<Path> l = new ArrayList<>(a);
        l.addAll(b);
        return l;
    }

    /**
     * A missing list file gives an empty list; otherwise the text is split on the platform path
     * separator and blank pieces are dropped, so "a.aar::b.aar" on Unix yields two paths.
     */
    static List<Path> readList(Path f) throws IOException {
        List<Path> l = new ArrayList<>();
        if (!Files.exists(f)) return l;
        for (String s : Files.readString(f).trim().split(File.pathSeparator))
            if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    // ---- AARs ----
    static Path unpack(Path aar) throws IOException {
        // Each AAR unpacks into a directory named after its file less .aar, and a stamp of size
        // and modification time, such as "2048:5000", decides whether that copy is current.
        Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        String stamp = Files.size(aar) + ":" + Files.getLastModifiedTime(aar).toMillis();
        Path stampFile = dir.resolve(".stamp");
        // A matching stamp reuses the earlier copy, including the edits fixLibraryResources made
        // to it; the stamp is written last, so an unpack cut short leaves none and is redone on
        // the next run.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return dir;
        deleteTree(dir);
        Files.createDirectories(dir);
        unzip(aar, dir, n -> true);
        fixLibraryResources(dir.resolve("res"));
        Files.writeString(stampFile, stamp);
        return dir;
    }

    interface NameFilter { boolean keep(String name); }

    static List<Path> unzip(Path zip, Path into, NameFilter filter) throws IOException {
        List<Path> written = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path out = into.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves into, such as "../x", is not written.
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                written.add(out);
            }
        }
        return written;
    }

    /**
     * Drops the jar manifest, signature files, module-info.class and multi-release entries, so
     * jars merged into one directory leave none of these there; suffixes are compared in upper
     * case, so "cert.rsa" is dropped too.
     */
    static boolean keepClassEntry(String n) {
        String u = n.toUpperCase(Locale.ROOT);
        if (u.equals("META-INF/MANIFEST.MF") || u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA")) return false;
        if (n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) return false;
        return true;
    }

    static void extractClasses(List<Path> mainAars, List<Path> testAars, Map<Path, Path> unpacked) throws IOException {
        Path record = target.resolve("aar-classes.txt");
        // The record keeps this key on its first two lines and one extracted path per line after
        // them; adding, removing or reordering any AAR changes the key and forces a fresh
        // extraction.
        String key = "main=" + mainAars + "\ntest=" + testAars;
        if (Files.exists(record)) {
            List<String> lines = Files.readAllLines(record);
            // A record shorter than two lines gives an empty key, which never matches.
            String old = lines.size() >= 2 ? lines.get(0) + "\n" + lines.get(1) : "";
            if (old.equals(key) && Files.exists(target.resolve("classes"))) {
                dropStaleClasses(new HashSet<>(lines));
                return;
            }
            // Otherwise every file the old record lists is deleted first, so classes of a dropped
            // AAR don't survive; Math.min keeps subList valid for a short record.
            for (String l : lines.subList(Math.min(2, lines.size()), lines.size())) Files.deleteIfExists(Paths.get(l));
        }
        List<String> out = new ArrayList<>(List.of(key.split("\n")));
        for (Path aar : concat(mainAars, testAars)) {
            Path into = target.resolve(mainAars.contains(aar) ? "classes" : "test-classes");
            Path dir = unpacked.get(aar);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars)
                for (Path w : unzip(jar, into, Prep::keepClassEntry)) out.add(w.toString());
        }
        Files.write(record, out);
        dropStaleClasses(new HashSet<>(out));
    }

    // Classes compiled from sources in an earlier build would hide a source that is now excluded or removed:
    // keep only what the AARs put into target/classes and target/test-classes.
    static void dropStaleClasses(Set<String> keep) throws IOException {
        for (String dir : List.of("classes", "test-classes")) {
            Path d = target.resolve(dir);
            if (!Files.isDirectory(d)) continue;
            try (Stream<Path> s = Files.walk(d)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!keep.contains(p.toString()) && !p.endsWith("com/android/tools/test_config.properties")) Files.delete(p);
            }
        }
    }

    // aapt v1 rejects some forms newer library resources use: rewrite them in the unpacked copy only.
    static void fixLibraryResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        // Macros are gathered from every XML file first, so a reference may use a macro defined in
        // another file.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Only macros whose body holds no '<' are read: <macro name="m">@string/x</macro> maps m
        // to "@string/x".
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path p : xmls) {
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : xmls) {
            String s = Files.readString(p), o = s;
            // The element rewrites apply only in values* directories, while the macro substitution
            // below applies to every XML file.
            if (p.getParent().getFileName().toString().startsWith("values")) {
                // Both the self-closing and the empty-body <id name="x"> forms become <item
                // type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A format attribute is removed from an attr that redeclares an android:
                // attribute, whether it comes after or before the name.
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                s = s.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A percentage dimen such as <dimen name="w">50%</dimen> becomes a fraction item
                // with the same name and value.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            }
            // Only references closed by a quote, as in an attribute value, are replaced; a macro
            // reference in element text stays as it is.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    // ---- manifest ----
    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static String aarPackage(Path dir) throws Exception {
        Path m = dir.resolve("AndroidManifest.xml");
        // Gives null when the AAR has no manifest, and an empty string when the root has no
        // package attribute; writeLibraryR skips both.
        return Files.exists(m) ? parse(m).getDocumentElement().getAttribute("package") : null;
    }

    static Path mergeManifests(List<Path> aars, Map<Path, Path> unpacked) throws Exception {
        // The app manifest is the base, and its own permissions and components are collected
        // first, so a library entry with the same key never replaces them.
        Document app = parse(base.resolve("src/main/AndroidManifest.xml"));
        Element root = app.getDocumentElement();
        Element application = (Element) root.getElementsByTagName("application").item(0);
        Set<String> perms = new HashSet<>();
        Map<String, Element> components = new HashMap<>();
        for (Element e : children(root)) if (e.getTagName().equals("uses-permission")) perms.add(e.getAttributeNS(ANDROID_NS, "name"));
        for (Element e : children(application)) components.put(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"), e);
        for (Path aar : aars) {
            Path mf = unpacked.get(aar).resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            Document lib = parse(mf);
            String pkg = lib.getDocumentElement().getAttribute("package");
            for (Element e : children(lib.getDocumentElement())) {
                if (e.getTagName().equals("uses-permission")) {
                    // The placeholder is expanded before the duplicate check, so a library
                    // permission written with ${applicationId} matches the expanded name already
                    // present.
                    String n = e.getAttributeNS(ANDROID_NS, "name").replace("${applicationId}", APP);
                    if (perms.add(n)) {
                        Element c = (Element) app.importNode(e, true);
                        c.setAttributeNS(ANDROID_NS, "android:name", n);
                        root.insertBefore(c, application);
                    }
                } else if (e.getTagName().equals("application")) {
                    for (Element comp : children(e)) {
                        if (comp.getAttribute("tools:node").equals("remove")) continue;
                        Element c = (Element) app.importNode(comp, true);
                        // The name is qualified with the library package before keying, so ".Sync"
                        // in package a.b gets the key "service:a.b.Sync".
                        qualify(c, pkg);
                        String k = c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name");
                        Element have = components.get(k);
                        // An unseen component is added whole; for one already present, only
                        // meta-data whose android:name it lacks is copied, and the library copy's
                        // other attributes and children are dropped.
                        if (have == null) {
                            application.appendChild(c);
                            components.put(k, c);
                        } else {
                            Set<String> metas = new HashSet<>();
                            for (Element m : children(have)) metas.add(m.getAttributeNS(ANDROID_NS, "name"));
                            for (Element m : children(c))
                                if (m.getTagName().equals("meta-data") && metas.add(m.getAttributeNS(ANDROID_NS, "name"))) have.appendChild(m.cloneNode(true));
                        }
                    }
                }
            }
        }
        // tools: attributes and tools:node="remove" elements are stripped after merging, from the
        // app's own entries as well.
        stripTools(root);
        Path out = target.resolve("AndroidManifest.xml");
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(app), new StreamResult(w));
        String text = w.toString().replace("${applicationId}", APP);
        // The file is written only when its text changed, so its modification time, one of
        // runAapt's inputs, moves only on a real change.
        if (!Files.exists(out) || !Files.readString(out).equals(text)) Files.writeString(out, text);
        return out;
    }

    /**
     * With package a.b, ".Foo" and "Foo" both become a.b.Foo; dotted and empty names stay as they
     * are, and so does a meta-data name without dots.
     */
    static void qualify(Element e, String pkg) {
        String n = e.getAttributeNS(ANDROID_NS, "name");
        if (n.startsWith(".")) e.setAttributeNS(ANDROID_NS, "android:name", pkg + n);
        else if (!n.contains(".") && !n.isEmpty() && !e.getTagName().equals("meta-data")) e.setAttributeNS(ANDROID_NS, "android:name", pkg + "." + n);
    }

    static void stripTools(Element e) {
        NamedNodeMap a = e.getAttributes();
        // Attributes are walked from the end because removing one shifts the indices of the ones
        // after it.
        for (int i = a.getLength() - 1; i >= 0; i--)
            if (a.item(i).getNodeName().startsWith("tools:")) e.removeAttribute(a.item(i).getNodeName());
        // children returns a separate list, so removing a child during this loop skips no sibling.
        for (Element c : children(e))
            if (c.getAttribute("tools:node").equals("remove")) e.removeChild(c);
            else stripTools(c);
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    // Every @id/x used anywhere, declared once, so a library's `@id/x` without `@+id` resolves.
    static Path writeIds(List<Path> aars, Map<Path, Path> unpacked) throws IOException {
        // The TreeSet sorts and dedupes the names, so the file is stable and is rewritten only
        // when the set of ids changes.
        Set<String> ids = new TreeSet<>();
        // Both @id/x and @+id/x are counted; names may hold letters, digits, underscores and dots.
        Pattern p = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        List<Path> dirs = new ArrayList<>();
        dirs.add(base.resolve("src/main/res"));
        for (Path aar : aars) dirs.add(unpacked.get(aar).resolve("res"));
        for (Path d : dirs) {
            if (!Files.isDirectory(d)) continue;
            try (Stream<Path> s = Files.walk(d)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = p.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path dir = target.resolve("gen-res/values");
        Files.createDirectories(dir);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        Path f = dir.resolve("ids.xml");
        if (!Files.exists(f) || !Files.readString(f).equals(sb.toString())) Files.writeString(f, sb.toString());
        return target.resolve("gen-res");
    }

    /**
     * Gives the latest modification time anywhere under p, 0 for a missing path; an unreadable
     * entry counts as 0.
     */
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(x -> { try { return Files.getLastModifiedTime(x).toMillis(); } catch (IOException e) { return 0; } }).max().orElse(0);
        }
    }

    static void runAapt(String fw, Path manifest, List<Path> aars, Map<Path, Path> unpacked, Path genRes, Path ap, Path rDir) throws Exception {
        List<Path> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
        if (Files.isDirectory(base.resolve("src/main/res"))) resDirs.add(base.resolve("src/main/res"));
        if (Files.isDirectory(base.resolve("src/main/assets"))) assetDirs.add(base.resolve("src/main/assets"));
        for (Path aar : aars) {
            Path d = unpacked.get(aar);
            if (Files.isDirectory(d.resolve("res"))) resDirs.add(d.resolve("res"));
            if (Files.isDirectory(d.resolve("assets"))) assetDirs.add(d.resolve("assets"));
        }
        resDirs.add(genRes.toAbsolutePath());
        Path rJava = rDir.resolve(APP.replace('.', '/')).resolve("R.java");
        // The inputs checked are the merged manifest, the app's res and assets trees, and
        // aars-main.txt.
        long inputs = Math.max(newest(manifest), Math.max(newest(base.resolve("src/main/res")), newest(base.resolve("src/main/assets"))));
        inputs = Math.max(inputs, newest(target.resolve("aars-main.txt")));
        // aapt is skipped when the resource apk and R.java both exist and the apk is at least as
        // new as the newest input; writeLibraryR then reads the R.java from the earlier run.
        if (Files.exists(ap) && Files.exists(rJava) && Files.getLastModifiedTime(ap).toMillis() >= inputs) return;
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--max-res-version", "29", "-M", manifest.toString(), "-I", fw, "-J", rDir.toString(), "-F", ap.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output, with stderr merged into it, is read fully before waitFor, so the process
        // can't stall on a full pipe.
        String outText = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        StringBuilder shown = new StringBuilder();
        // Lines containing "skipping" and blank lines are hidden, and everything else aapt printed
        // is shown.
        for (String l : outText.split("\n")) if (!l.contains("skipping") && !l.isBlank()) shown.append(l).append('\n');
        if (shown.length() > 0) System.out.print(shown);
        // On failure the apk is deleted so the next run can't treat it as current, and the
        // exception stops main before the later steps.
        if (rc != 0) { Files.deleteIfExists(ap); throw new RuntimeException("aapt failed: " + rc); }
        // library R classes extend the app R's nested classes, so those must not be final
        Files.writeString(rJava, Files.readString(rJava).replace("public static final class ", "public static class "));
    }

    static void writeLibraryR(List<Path> aars, Map<Path, Path> unpacked, Path rDir) throws Exception {
        // Each library R mirrors the app R's nested classes, so pkg.R.string.x reaches the app's
        // merged field because static members are inherited.
        String r = Files.readString(rDir.resolve(APP.replace('.', '/')).resolve("R.java"));
        List<String> nested = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) nested.add(m.group(1));
        Set<String> pkgs = new TreeSet<>();
        // Packages are deduped and sorted; an AAR with no manifest, an empty package or the app's
        // own package gets no R.
        for (Path aar : aars) { String p = aarPackage(unpacked.get(aar)); if (p != null && !p.isEmpty() && !p.equals(APP)) pkgs.add(p); }
        for (String pkg : pkgs) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String n : nested) sb.append("    public static class ").append(n).append(" extends ").append(APP).append(".R.").append(n).append(" {}\n");
            sb.append("}\n");
            Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            if (!Files.exists(f) || !Files.readString(f).equals(sb.toString())) Files.writeString(f, sb.toString());
        }
    }

    static void writeTestConfig(Path manifest, Path ap) throws IOException {
        // Rewritten on every run, at the one path dropStaleClasses exempts; the manifest and apk
        // paths are absolute because both derive from base.
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + ap + "\nandroid_custom_package=" + APP + "\n");
    }

    // ---- sources: src/main/java less the README's exclusion list ----
    static Set<String> exclusions() throws IOException {
        // Only table rows under a heading starting "## Files kept out of the build" count; each
        // "## " heading switches the section, but a "### " heading doesn't end it.
        Set<String> ex = new HashSet<>();
        boolean in = false;
        Pattern row = Pattern.compile("^\\| `([^`]+)` \\|");
        for (String l : Files.readAllLines(base.resolve("README.md"))) {
            if (l.startsWith("## ")) in = l.startsWith("## Files kept out of the build");
            Matcher m = row.matcher(l);
            if (in && m.find()) {
                String p = m.group(1);
                // A row | `ui/Foo.java` | yields com/cymelia/pdfeditor/ui/Foo.java, and a path
                // already starting with com/ is used as written.
                ex.add(p.startsWith("com/") ? p : "com/cymelia/pdfeditor/" + p);
            }
        }
        return ex;
    }

    static void stageSources() throws IOException {
        Set<String> ex = exclusions();
        Path src = base.resolve("src/main/java"), dst = target.resolve("src-main");
        Set<Path> wanted = new HashSet<>();
        Set<String> seen = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                if (ex.contains(rel)) { seen.add(rel); continue; }
                Path d = dst.resolve(rel);
                wanted.add(d);
                // A copy whose size and modification time equal the source's is kept;
                // COPY_ATTRIBUTES carries the time over, so an unchanged file isn't copied again.
                if (Files.exists(d) && Files.size(d) == Files.size(p) && Files.getLastModifiedTime(d).equals(Files.getLastModifiedTime(p))) continue;
                Files.createDirectories(d.getParent());
                Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        for (String e : ex) if (!seen.contains(e)) System.out.println("Prep: exclusion list names a missing file: " + e);
        if (Files.isDirectory(dst))
            try (Stream<Path> s = Files.walk(dst)) {
                // Staged files with no current source, whether deleted or newly excluded, are
                // removed, and empty directories remain.
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) if (!wanted.contains(p)) Files.delete(p);
            }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each entry after its descendants, so every directory is empty by
            // the time it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
