/*
 * main does all the work in one pass. It reads key=value arguments and builds a fingerprint of the
 * inputs. It returns early when the saved stamp matches and the outputs still exist. Otherwise it
 * unpacks each AAR through unpack and unjar, then sends the values XML of the app and then of each
 * AAR through fixValues. That shared set of attr names means the first definition seen wins. aapt
 * runs only after that, and the stamp is written last, so a failed run keeps the stamp of the last
 * good run and changed inputs are seen again next time.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Build step run by Maven in generate-sources (java tools/Prep.java target=DIR package=PKG).
 * Unpacks the AARs that Maven resolved (target/aars.txt, target/test-aars.txt) onto the class path,
 * runs aapt over src/main/res and the AARs' res to make R and target/resources.ap_, and writes
 * Robolectric's test_config.properties. Skips its work when no input changed.
 */
public class Prep {
    /**
     * Given to aapt with -I so references to android: resources and attributes resolve; the build
     * needs this file at this fixed path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (String a : args) {
            // Splits at the first '=', so "package=a.b" gives key "package" and value "a.b", and a
            // value may itself contain '='; a repeated key keeps its last value.
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path target = Paths.get(opt.get("target")).toAbsolutePath();
        // The project root, so target must sit directly under it for src/main to be found.
        Path base = target.getParent();
        String pkg = opt.get("package");
        List<Path> aars = list(target.resolve("aars.txt"));
        List<Path> testAars = list(target.resolve("test-aars.txt"));
        Path res = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets");

        StringBuilder stamp = new StringBuilder();
        // AARs are fingerprinted by path and size only, while the res, manifest and assets trees
        // below also add each file's modification time.
        for (Path p : aars) stamp.append(p).append(Files.size(p)).append('\n');
        for (Path p : testAars) stamp.append(p).append(Files.size(p)).append('\n');
        for (Path root : List.of(res, manifest, assets)) {
            if (!Files.exists(root)) continue;
            try (var s = Files.walk(root)) {
                // Sorting makes the stamp text independent of directory listing order, so an
                // unchanged tree gives an identical string.
                s.sorted().forEach(p -> stamp.append(p).append(p.toFile().length()).append(p.toFile().lastModified()).append('\n'));
            }
        }
        Path stampFile = target.resolve("prep.stamp");
        Path rDir = target.resolve("generated-sources/r");
        // Besides matching inputs, the skip needs R sources and unpacked androidx classes on disk,
        // so deleting either forces a full run.
        if (Files.exists(stampFile) && Files.exists(rDir) && Files.exists(target.resolve("classes/androidx"))
                && Files.readString(stampFile).equals(stamp.toString())) {
            System.out.println("Prep: inputs unchanged");
            return;
        }

        Path aarDir = target.resolve("aar");
        // Cleared so res from an AAR no longer listed is not fed to aapt; target/classes is not
        // cleared.
        deleteTree(aarDir);
        List<String> extraPackages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : aars) {
            // For example lib-1.0.aar unpacks into aar/lib-1.0.
            Path out = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unpack(aar, out, target.resolve("classes"));
            Path r = out.resolve("res");
            if (Files.isDirectory(r)) resDirs.add(r);
            Path rTxt = out.resolve("R.txt");
            // Only libraries with a non-empty R.txt get an R class; the package comes from the
            // first package="..." in their manifest, and a package already listed is not added
            // twice.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(out.resolve("AndroidManifest.xml")));
                if (m.find() && !extraPackages.contains(m.group(1))) extraPackages.add(m.group(1));
            }
        }
        for (Path aar : testAars) {
            // Test AARs only add classes to test-classes; their res never reaches aapt.
            unpack(aar, aarDir.resolve("test-" + aar.getFileName()), target.resolve("test-classes"));
        }

        // aapt v1 rejects an attr defined twice and the <id name=".."/> shorthand of newer AARs
        Set<String> attrs = new HashSet<>();
        // The app's own files are read but never rewritten, and they are read first, so an attr
        // the app defines is what later AAR copies are dropped against; among AARs, the order of
        // aars.txt decides.
        if (Files.isDirectory(res)) for (Path f : valuesFiles(res)) fixValues(f, attrs, false);
        for (Path r : resDirs) for (Path f : valuesFiles(r)) fixValues(f, attrs, true);

        // Emptied first so R classes of packages no longer present do not remain.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        // aapt gives earlier -S directories precedence, so the app's res overrides a library's
        // resource of the same name.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Throwing here stops main before the test config and stamp are written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path emptyAssets = target.resolve("empty-assets");
        // Made so the config always names an existing assets directory, even when the project has
        // none.
        Files.createDirectories(emptyAssets);
        // Robolectric reads this file from the test class path to find the resource APK, manifest,
        // assets and package.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + (Files.isDirectory(assets) ? assets : emptyAssets) + "\n"
                + "android_custom_package=" + pkg + "\n");
        // Colon-joined like the aapt argument; an empty file when no library package was found.
        Files.writeString(target.resolve("extra-packages.txt"), String.join(":", extraPackages));
        Files.writeString(stampFile, stamp.toString());
        System.out.println("Prep: " + aars.size() + " AARs, R for " + pkg + " and " + extraPackages.size() + " library packages");
    }

    static List<Path> list(Path file) throws IOException {
        List<Path> l = new ArrayList<>();
        if (!Files.exists(file)) return l;
        // Entries are split on the platform path separator, trimmed, and blank ones dropped; a
        // missing file gives an empty list.
        for (String s : Files.readString(file).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    static void unpack(Path aar, Path out, Path classes) throws IOException {
        Files.createDirectories(out);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                String n = entry.getName();
                if (entry.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(entry)) { unjar(in, classes); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path dest = out.resolve(n);
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(entry)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            // Every jar has its own manifest, so it is skipped rather than overwritten jar after
            // jar.
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path dest = classes.resolve(e.getName());
            Files.createDirectories(dest.getParent());
            // Copies only the current entry, since the stream reports end of data at the entry's
            // end; the stream is left open for the caller to close.
            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Covers every directory starting with values, such as values and values-v21, with directories
     * and files sorted so the first-definition-wins order in fixValues is the same on every run.
     */
    static List<Path> valuesFiles(Path res) throws IOException {
        List<Path> l = new ArrayList<>();
        try (var dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs.sorted()::iterator) {
                if (!d.getFileName().toString().startsWith("values")) continue;
                try (var fs = Files.list(d)) { fs.filter(f -> f.toString().endsWith(".xml")).sorted().forEach(l::add); }
            }
        }
        return l;
    }

    /**
     * An attr named with a colon, such as android:text, refers to an existing attr and is never
     * counted. A repeated top-level attr is removed. Inside declare-styleable, an attr only
     * defines when it has a format or child elements such as enum; a repeat is stripped to a bare
     * reference. For example, if the app defines attr foo with a format, an AAR's styleable attr
     * foo keeps only its name. With rewrite false, names are recorded but nothing changes.
     */
    static void fixValues(Path file, Set<String> attrs, boolean rewrite) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        Element root = doc.getDocumentElement();
        boolean changed = false;
        for (Node n : children(root)) {
            if (!(n instanceof Element el)) continue;
            String name = el.getAttribute("name");
            if (el.getTagName().equals("attr") && !name.contains(":")) {
                if (!attrs.add(name) && rewrite) { root.removeChild(el); changed = true; }
            } else if (el.getTagName().equals("id") && rewrite) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", name);
                root.replaceChild(item, el);
                changed = true;
            } else if (el.getTagName().equals("declare-styleable")) {
                for (Node c : children(el)) {
                    if (!(c instanceof Element a) || !a.getTagName().equals("attr")) continue;
                    String an = a.getAttribute("name");
                    boolean defines = a.hasAttribute("format") || a.getElementsByTagName("*").getLength() > 0;
                    if (an.contains(":") || !defines) continue;
                    if (!attrs.add(an) && rewrite) {
                        a.removeAttribute("format");
                        while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                        changed = true;
                    }
                }
            }
        }
        // Files are written back only when something changed, so untouched AAR files keep their
        // bytes.
        if (changed) {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.transform(new DOMSource(doc), new StreamResult(file.toFile()));
        }
    }

    /**
     * Returns a snapshot so the loops in fixValues can remove or replace nodes without losing
     * their place among the siblings.
     */
    static List<Node> children(Node n) {
        List<Node> l = new ArrayList<>();
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) l.add(c);
        return l;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            // Reverse path order deletes children before their parent, so each directory is empty
            // when its turn comes; failed deletes are not reported.
            s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
        }
    }
}
