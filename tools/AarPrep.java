// AarPrep: turns the AAR dependencies that Maven resolved into things a plain
// Maven + kotlinc/javac + Robolectric build can use. Run by exec-maven-plugin as
//   java tools/AarPrep.java key=value ...   (JDK 11+ single-file source launch)
//
//  1. explodes every AAR (list from dependency:build-classpath) under work/exploded
//  2. copies classes.jar + libs/*.jar of each AAR into the classes dir
//     (main AARs -> target/classes, test-only AARs -> target/test-classes)
//  3. copies each AAR's res/ to work/res/<name> (and the app's to work/res-app),
//     rewriting the few aapt2-only constructs that Debian's aapt (v1) rejects
//  4. builds work/android-stub.apk: package "android" (id 0x01) holding the public
//     framework resources of android-all (API 35) that framework-res.apk (API 29)
//     lacks (android:lStar, @android:color/system_accent1_*, ...), with their real ids
//  5. runs aapt package: R.java for the app (+ extraPackages), R.txt, resources.ap_
//  6. writes one R.java per library package from its R.txt, with the app's ids
//  7. writes com/android/tools/test_config.properties for Robolectric
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Steps run in a fixed order inside main, and each later step reads what an earlier one wrote: the
 * exploded AAR directories, the rewritten res dirs, the stub apk and the app's R.txt. Explosion,
 * library resource rewrites and the stub apk are cached across runs behind ".stamp" files, so a
 * rerun with unchanged inputs only repeats the class copying, the aapt package call and the R and
 * properties generation.
 */
public class AarPrep {
    /**
     * Options shared by every step, filled once from the command line at the start of main; every
     * opt call depends on that parsing having happened first.
     */
    static final Map<String, String> O = new LinkedHashMap<>();

    /**
     * Required option: a key that is absent or given with an empty value ("gen=") throws
     * IllegalArgumentException instead of going through fail, so the JVM ends with a stack trace.
     */
    static String opt(String k) {
        String v = O.get(k);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("AarPrep: missing option " + k + "=...");
        return v;
    }

    /**
     * Optional option: an empty value also yields the default, so "aapt=" behaves like leaving the
     * key out and gives "aapt".
     */
    static String opt(String k, String d) {
        String v = O.get(k);
        return v == null || v.isEmpty() ? d : v;
    }

    /**
     * name is the directory name used under exploded/ and res/; testOnly is true when the file
     * appears only in the test list; pkg is null when the AAR's manifest is missing or has no
     * package attribute, and such AARs get no library R class.
     */
    record Aar(Path file, String name, boolean testOnly, Path dir, String pkg) {}

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        // Each argument is split at its first '=', so values may themselves contain '='; arguments
        // with no '=' or a leading '=' are ignored, and a repeated key keeps its last value.
        for (String a : args) {
            int i = a.indexOf('=');
            if (i > 0) O.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(opt("work")).toAbsolutePath();
        // The repository root only serves nameOf, to give AARs from the local Maven repository
        // group-qualified directory names.
        Path repo = Paths.get(opt("repo", System.getProperty("user.home") + "/.m2/repository")).toAbsolutePath();
        Path classes = Paths.get(opt("classes")).toAbsolutePath();
        Path testClasses = Paths.get(opt("testClasses")).toAbsolutePath();
        Path manifest = Paths.get(opt("manifest")).toAbsolutePath();
        Path appRes = Paths.get(opt("res")).toAbsolutePath();
        Path assets = Paths.get(opt("assets")).toAbsolutePath();
        Path framework = Paths.get(opt("framework", "/usr/share/android-framework-res/framework-res.apk"));
        Path androidAll = Paths.get(opt("androidAll"));
        Path gen = Paths.get(opt("gen")).toAbsolutePath();
        Path apk = Paths.get(opt("apk")).toAbsolutePath();
        String aapt = opt("aapt", "aapt");
        // fail prints the message and exits with status 1, so nothing below runs without the
        // framework apk.
        if (!Files.isRegularFile(framework))
            fail(framework + " not found: apt-get install aapt android-framework-res");

        // ---- 1. explode ------------------------------------------------------------------
        List<Path> mainFiles = readList(Paths.get(opt("mainAars")));
        // The test list is the whole test classpath and so also holds the main AARs; the loop
        // below keeps main AARs first in their own order and appends only the ones seen solely in
        // the test list.
        List<Path> allFiles = readList(Paths.get(opt("testAars")));
        Set<Path> mainSet = new HashSet<>(mainFiles);
        List<Path> ordered = new ArrayList<>(mainFiles);
        for (Path p : allFiles) if (!mainSet.contains(p)) ordered.add(p);
        List<Aar> aars = new ArrayList<>();
        for (Path f : ordered) {
            String name = nameOf(f, repo);
            // Each AAR is extracted to its own directory under work/exploded, reusing an earlier
            // extraction when its stamp still matches.
            Path dir = explode(f, work.resolve("exploded").resolve(name));
            aars.add(new Aar(f, name, !mainSet.contains(f), dir, manifestPackage(dir.resolve("AndroidManifest.xml"))));
        }

        // ---- 2. classes -------------------------------------------------------------------
        int jars = 0;
        for (Aar a : aars) {
            // Test-only AAR classes go to the test output dir so that they stay off the main
            // compile classpath.
            Path dest = a.testOnly() ? testClasses : classes;
            List<Path> js = new ArrayList<>();
            if (Files.isRegularFile(a.dir().resolve("classes.jar"))) js.add(a.dir().resolve("classes.jar"));
            Path libs = a.dir().resolve("libs");
            if (Files.isDirectory(libs))
                try (Stream<Path> s = Files.list(libs)) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(js::add);
                }
            // jars counts jar files unpacked, for the summary line, not classes.
            for (Path j : js) { unzipClasses(j, dest); jars++; }
        }

        // ---- 3. resources -------------------------------------------------------------------
        Map<String, String> macros = new HashMap<>();
        // Macros are gathered from the app and then from each AAR in order into one shared map; a
        // macro name defined twice keeps the last definition read.
        collectMacros(appRes, macros);
        for (Aar a : aars) collectMacros(a.dir().resolve("res"), macros);
        List<Path> resDirs = new ArrayList<>();
        // The app's res is rewritten on every run with an empty id set, so no extra id file is
        // generated for it.
        if (hasFiles(appRes)) { // the app's own res gets the same rewrites (forward @id/ references are common in layouts)
            Path dst = work.resolve("res-app");
            deleteTree(dst);
            fixRes(appRes, dst, macros, new TreeSet<>());
            resDirs.add(dst);
        }
        for (Aar a : aars) {
            Path src = a.dir().resolve("res");
            if (!hasFiles(src)) continue;
            Path dst = work.resolve("res").resolve(a.name());
            Path stamp = work.resolve("res").resolve(a.name() + ".stamp");
            // The rewrite is redone only when the AAR was re-extracted (its extraction stamp
            // changes) or the constant suffix appended here changes; bumping that suffix forces
            // every library res dir to be rewritten again.
            String sig = Files.readString(a.dir().resolve(".stamp")) + "/fix3";
            if (!(Files.exists(stamp) && Files.readString(stamp).equals(sig))) {
                deleteTree(dst);
                // The library's own R.txt supplies the full list of ids it declares, so ids that
                // its resources only reference can be declared up front.
                fixRes(src, dst, macros, idsOf(a.dir().resolve("R.txt")));
                Files.writeString(stamp, sig);
            }
            // resDirs keeps the app first, then the AARs in the main-then-test order, which is the
            // precedence aapt applies to the -S list below.
            resDirs.add(dst);
        }

        // ---- 4. stub for the framework resources that API 29 lacks -----------------------------
        Path stub = buildStub(work, framework, androidAll, aapt);

        // ---- 5. aapt package ---------------------------------------------------------------------
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // -m lays R.java out in package directories under -J; --output-text-symbols writes
        // work/R.txt, which step 6 reads for the final ids; -F is the resource apk that
        // Robolectric later loads.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(),
                // stub first: aapt (v1) reads attribute formats/enums only from the first package with id 0x01
                "-I", stub.toString(), "-I", framework.toString(),
                "-J", gen.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        String extra = opt("extraPackages", "");
        // extraPackages is a colon-separated list of packages for which aapt writes its own R.java
        // with the app's ids.
        if (!extra.isBlank()) { cmd.add("--extra-packages"); cmd.add(extra); }
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); } // app first: the first -S wins
        if (hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Assets of each AAR that has any are added after the app's own assets directory.
        for (Aar a : aars) if (hasFiles(a.dir().resolve("assets"))) { cmd.add("-A"); cmd.add(a.dir().resolve("assets").toString()); }
        // aapt's full output goes to work/aapt.log; a non-zero exit code ends the run through
        // fail.
        run(cmd, work.resolve("aapt.log"));

        // ---- 6. library R classes -------------------------------------------------------------
        String appPkg = manifestPackage(manifest);
        // Packages that aapt already gave an R.java (the app's and the extra ones) are skipped;
        // with no extras, split yields one empty string, which matches no AAR package.
        Set<String> skip = new HashSet<>();
        skip.add(appPkg);
        skip.addAll(Arrays.asList(extra.split(":")));
        // The app's R.txt holds the ids aapt actually assigned, so library R classes built from it
        // agree with the resource apk.
        Map<String, String[]> appSyms = readRTxt(work.resolve("R.txt"));
        // Keyed by package in sorted order; AARs that share a manifest package have their symbol
        // sets merged into one R class.
        Map<String, LinkedHashSet<String>> perPkg = new TreeMap<>();
        for (Aar a : aars) {
            Path rtxt = a.dir().resolve("R.txt");
            if (a.pkg() == null || skip.contains(a.pkg()) || !Files.isRegularFile(rtxt)) continue;
            Set<String> keys = readRTxt(rtxt).keySet();
            if (!keys.isEmpty()) perPkg.computeIfAbsent(a.pkg(), k -> new LinkedHashSet<>()).addAll(keys);
        }
        int missing = 0;
        // writeR returns how many library symbols had no entry in the app's R.txt and were left
        // out; they are summed for the summary line.
        for (Map.Entry<String, LinkedHashSet<String>> e : perPkg.entrySet())
            missing += writeR(gen, e.getKey(), e.getValue(), appSyms);

        // ---- 7. Robolectric's build-system properties ----------------------------------------------
        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_merged_assets", assets.toString());
        p.setProperty("android_resource_apk", apk.toString());
        // Without customPackage, the app's manifest package is used for its R class.
        p.setProperty("android_custom_package", opt("customPackage", appPkg));
        try (Writer w = Files.newBufferedWriter(props)) { p.store(w, "written by tools/AarPrep.java"); }

        System.out.printf("[aar-prep] %d AARs (%d test-only), %d jars unpacked, %d res dirs (app's included), R for %s + %d library packages%s, %d ms%n",
                aars.size(), aars.stream().filter(Aar::testOnly).count(), jars, resDirs.size(), appPkg, perPkg.size(),
                missing > 0 ? " (" + missing + " library symbols not in the app's R.txt, left out)" : "",
                System.currentTimeMillis() - t0);
    }

    /**
     * Reports the error and ends the JVM with status 1; callers cannot rely on it returning.
     */
    static void fail(String msg) {
        System.err.println("[aar-prep] ERROR: " + msg);
        System.exit(1);
    }

    // ------------------------------------------------------------------------------------------------
    static List<Path> readList(Path f) throws IOException {
        // A missing list file gives an empty list; entries are separated by the platform path
        // separator (':' on Unix), blank ones are skipped and each is made absolute so it matches
        // the main set used in main.
        List<Path> out = new ArrayList<>();
        if (!Files.exists(f)) return out;
        for (String s : Files.readString(f).trim().split(File.pathSeparator))
            if (!s.isBlank()) out.add(Paths.get(s.trim()).toAbsolutePath());
        return out;
    }

    /**
     * Example: repo/com/example/lib/2.1/lib-2.1.aar is relative path
     * com/example/lib/2.1/lib-2.1.aar with 5 names, the group is the first 5-3=2 names,
     * "com.example", and the result is "com.example_lib-2.1"; files outside the repository keep
     * just "lib-2.1".
     */
    static String nameOf(Path f, Path repo) {
        String base = f.getFileName().toString().replaceFirst("\\.aar$", "");
        if (f.startsWith(repo)) {
            Path rel = repo.relativize(f); // g/r/o/u/p/artifact/version/file
            if (rel.getNameCount() >= 4) {
                String group = rel.subpath(0, rel.getNameCount() - 3).toString().replace(File.separatorChar, '.');
                return group + "_" + base;
            }
        }
        return base;
    }

    /**
     * Cache key of a file: its size and modification time in milliseconds, joined by ':'; a change
     * in either invalidates the cache entries built from it.
     */
    static String sig(Path f) throws IOException {
        return Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis();
    }

    /**
     * Returns dir unchanged when its stamp matches the AAR's current signature; otherwise the old
     * tree is deleted and the archive extracted again.
     */
    static Path explode(Path aar, Path dir) throws IOException {
        Path stamp = dir.resolve(".stamp");
        String sig = sig(aar);
        if (Files.exists(stamp) && Files.readString(stamp).equals(sig)) return dir;
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path would land outside the target directory are
                // skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The stamp is written only after all entries are extracted, so an interrupted extraction
        // is redone on the next run.
        Files.writeString(stamp, sig);
        return dir;
    }

    /**
     * Entries of many jars are merged into one directory, so files that only describe a single jar
     * (its manifest, signature files, module descriptor and per-release copies under
     * META-INF/versions) are left out; entry times are kept on the copied files.
     */
    static void unzipClasses(Path jar, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"))
                    continue;
                Path out = dest.resolve(n).normalize();
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                if (e.getLastModifiedTime() != null) Files.setLastModifiedTime(out, e.getLastModifiedTime());
            }
        }
    }

    /**
     * Reads the package attribute of the first <manifest> tag with a regex over the raw text;
     * returns null for a missing file or when no package attribute is found.
     */
    static String manifestPackage(Path m) throws IOException {
        if (!Files.isRegularFile(m)) return null;
        Matcher x = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    /**
     * True only if some regular file exists at any depth; a tree holding only empty directories
     * counts as empty.
     */
    static boolean hasFiles(Path d) throws IOException {
        if (!Files.isDirectory(d)) return false;
        try (Stream<Path> s = Files.walk(d)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order visits children before their parent directories, so each directory is
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    // ---- resources ------------------------------------------------------------------------------
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Matches a whole macro definition, self-closing or not, with the spaces and newline around
     * it, so removing it leaves no blank line.
     */
    static final Pattern MACRO_ANY = Pattern.compile("[ \\t]*<macro\\b[^>]*?(/>|>.*?</macro>)[ \\t]*\\r?\\n?", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Matches <id name="x"/> and <id name="x"></id>, which are turned into <item type="id" .../>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Matches a dimen whose text ends in '%', e.g. <dimen name="w">30%</dimen>.
     */
    static final Pattern PCT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    /**
     * Removes overlayable and staging-public-group blocks; the back-reference makes the closing
     * tag match the opening one.
     */
    static final Pattern AAPT2_ONLY = Pattern.compile("[ \\t]*<(overlayable|staging-public-group|staging-public-group-final)\\b.*?</\\1>[ \\t]*\\r?\\n?", Pattern.DOTALL);

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside a values* directory are scanned.
            for (Path p : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Collects names from R.txt lines of the form "int id <name> <value>"; returns an empty set
     * when there is no R.txt.
     */
    static Set<String> idsOf(Path rtxt) throws IOException {
        Set<String> ids = new TreeSet<>();
        if (!Files.isRegularFile(rtxt)) return ids;
        for (String l : Files.readAllLines(rtxt)) {
            String[] f = l.trim().split("\\s+");
            if (f.length >= 3 && f[0].equals("int") && f[1].equals("id")) ids.add(f[2]);
        }
        return ids;
    }

    /**
     * Mirrors src into dst file by file: non-XML files and everything under raw* are copied byte
     * for byte, other XML is rewritten, and finally an id file is added for the library ids not
     * already declared in values.
     */
    static void fixRes(Path src, Path dst, Map<String, String> macros, Set<String> ids) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path p : files) {
            Path q = dst.resolve(src.relativize(p).toString());
            Files.createDirectories(q.getParent());
            String dirName = p.getParent().getFileName().toString();
            if (!p.toString().endsWith(".xml") || dirName.startsWith("raw")) {
                Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String t = Files.readString(p);
            // aapt2 macros: inline their value where used, drop the definitions
            t = MACRO_ANY.matcher(t).replaceAll("");
            // Each @macro/name is replaced by the macro's collected value; a name with no known
            // macro keeps its original text.
            t = MACRO_REF.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            if (dirName.startsWith("values")) {
                t = AAPT2_ONLY.matcher(t).replaceAll("");
                // <id name="x"/> is aapt2 shorthand
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // <attr name="android:x" format="..."/> re-declares a framework attr for aapt (v1)
                t = ATTR_TAG.matcher(t).replaceAll(m -> Matcher.quoteReplacement(
                        m.group().contains("name=\"android:") ? FORMAT.matcher(m.group()).replaceAll("") : m.group()));
                // <dimen>30%</dimen>: aapt (v1) wants the fraction format spelled out
                t = PCT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            } else {
                // forward references to ids declared later in the same file
                t = t.replace("=\"@id/", "=\"@+id/");
            }
            Files.writeString(q, t);
        }
        // ids declared in values/ already must not be declared twice in the same res dir
        Pattern idDecl = Pattern.compile("<item\\b[^>]*\\btype=\"id\"[^>]*>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
        for (Path p : files) {
            if (!p.getParent().getFileName().toString().startsWith("values") || !p.toString().endsWith(".xml")) continue;
            String t = Files.readString(dst.resolve(src.relativize(p).toString()));
            Matcher m = idDecl.matcher(t);
            while (m.find()) {
                Matcher n = nameAttr.matcher(m.group());
                if (n.find()) ids.remove(n.group(1));
            }
        }
        if (!ids.isEmpty()) { // declare the library's other ids up front (ids referenced from styles before any @+id)
            // Written as values/aar_prep_ids.xml in dst with one <item type="id"/> per remaining
            // name, in the sorted order of the set.
            Path v = dst.resolve("values/aar_prep_ids.xml");
            Files.createDirectories(v.getParent());
            StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.writeString(v, b.append("</resources>\n"));
        }
    }

    // ---- framework stub ---------------------------------------------------------------------------
    static final String[] STUB_TYPES = {"attr", "id", "string", "dimen", "color", "array", "drawable", "bool", "integer"};

    /**
     * The stub apk is rebuilt only when framework-res.apk, the android-all jar (name, size or
     * time) or the trailing version tag of the cache key change.
     */
    static Path buildStub(Path work, Path framework, Path androidAll, String aapt) throws Exception {
        Path apk = work.resolve("android-stub.apk");
        Path stamp = work.resolve("android-stub.stamp");
        String sig = sig(framework) + "|" + androidAll.getFileName() + ":" + sig(androidAll) + "|v3";
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(sig)) return apk;

        // names framework-res.apk already has
        Path dump = work.resolve("framework-res.dump.txt");
        // run writes a dump's raw bytes without the command line, so the file can be scanned as
        // plain aapt output.
        run(List.of(aapt, "dump", "resources", framework.toString()), dump);
        Set<String> have = new HashSet<>();
        // Example: a line "spec resource 0x... android:style/Theme.Light:" adds
        // "style/Theme_Light"; dots become underscores to match the Java field names read below.
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+/[^:]+):").matcher(Files.readString(dump));
        while (m.find()) have.add(m.group(1).replace('.', '_'));
        Files.delete(dump);

        // public names and ids of android-all (android.R$*)
        Map<String, Integer> want = new TreeMap<>();
        // A null parent loader keeps system classes out, so the android.R classes come from the
        // android-all jar alone; they are loaded without being initialized.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String t : STUB_TYPES) {
                Class<?> c;
                try { c = Class.forName("android.R$" + t, false, cl); } catch (ClassNotFoundException e) { continue; }
                for (Field f : c.getDeclaredFields())
                    if (f.getType() == int.class && Modifier.isStatic(f.getModifiers()) && !have.contains(t + "/" + f.getName()))
                        want.put(t + "/" + f.getName(), f.getInt(null));
            }
        }
        Map<Integer, String> attrDefs = new HashMap<>();
        try (ZipFile z = new ZipFile(androidAll.toFile())) {
            ZipEntry e = z.getEntry("resources.arsc");
            if (e != null) {
                byte[] arsc = z.getInputStream(e).readAllBytes();
                Set<Integer> attrIds = new HashSet<>();
                // Only the wanted attr ids are searched for in the jar's resources.arsc; other
                // attrs get the generic format below.
                for (Map.Entry<String, Integer> w : want.entrySet()) if (w.getKey().startsWith("attr/")) attrIds.add(w.getValue());
                attrDefs = new Arsc(arsc).attrDefinitions(attrIds);
            }
        }
        // Type byte each type must have in a framework id for the stub's public.xml.
        Map<String, Integer> typeIds = Map.of("attr", 1, "id", 2, "string", 4, "dimen", 5, "color", 6, "array", 7, "drawable", 8, "bool", 0x11, "integer", 0x0e);
        StringBuilder pub = new StringBuilder("<resources>\n"), val = new StringBuilder("<resources>\n");
        int n = 0;
        for (Map.Entry<String, Integer> w : want.entrySet()) {
            String type = w.getKey().substring(0, w.getKey().indexOf('/')), name = w.getKey().substring(type.length() + 1);
            int id = w.getValue();
            // Example: 0x01010000 as an attr has package byte 1 and type byte 1 and is kept; an id
            // of the same type whose type byte differs from the table is dropped.
            if ((id >>> 24) != 1 || ((id >> 16) & 0xff) != typeIds.get(type)) continue; // staged/flagged ids
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
            switch (type) {
                // An attr uses its definition from resources.arsc when one was built, else a
                // catch-all format list.
                case "attr" -> val.append("  ").append(attrDefs.getOrDefault(id,
                        "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>")).append('\n');
                case "id" -> val.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
                case "string" -> val.append("  <string name=\"").append(name).append("\"></string>\n");
                case "dimen" -> val.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n");
                case "color" -> val.append("  <color name=\"").append(name).append("\">#ff000000</color>\n");
                case "array" -> val.append("  <array name=\"").append(name).append("\"></array>\n");
                case "drawable" -> val.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n");
                case "bool" -> val.append("  <bool name=\"").append(name).append("\">false</bool>\n");
                case "integer" -> val.append("  <integer name=\"").append(name).append("\">0</integer>\n");
                default -> { continue; }
            }
            // n counts only the resources actually written into the stub.
            n++;
        }
        Path dir = work.resolve("android-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/values.xml"), val.append("</resources>\n"));
        // -x is what makes aapt keep the framework package id 0x01 that the public.xml ids carry.
        run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), work.resolve("android-stub.log"));
        // The stamp is written only after aapt succeeded, since run ends the JVM on failure.
        Files.writeString(stamp, sig);
        System.out.println("[aar-prep] android-stub.apk: " + n + " public framework resources of " + androidAll.getFileName()
                + " missing from " + framework.getFileName() + " (" + attrDefs.size() + " attrs with formats from its resources.arsc)");
        return apk;
    }

    /** Just enough of the resources.arsc format to read attribute definitions (format, enum and flag values). */
    static final Set<String> JAVA_KEYWORDS = Set.of("abstract", "assert", "boolean", "break", "byte", "case", "catch", "char",
            "class", "const", "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float", "for",
            "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native", "new", "package", "private",
            "protected", "public", "return", "short", "static", "strictfp", "super", "switch", "synchronized", "this", "throw",
            "throws", "transient", "try", "void", "volatile", "while", "true", "false", "null");

    /**
     * Reads the buffer with absolute little-endian gets, so no read position is shared between
     * calls.
     */
    static final class Arsc {
        final ByteBuffer b;
        Arsc(byte[] d) { b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN); }

        /**
         * Walks the top-level chunks after the table header, each chunk's size being at offset 4,
         * and hands every package chunk to readPackage.
         */
        Map<Integer, String> attrDefinitions(Set<Integer> wanted) {
            Map<Integer, String> out = new HashMap<>();
            int tableHeader = b.getShort(2) & 0xffff, tableSize = b.getInt(4);
            int pos = tableHeader;
            while (pos < tableSize) {
                int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
                if (type == 0x0200) readPackage(pos, wanted, out);
                pos += size;
            }
            return out;
        }

        /**
         * Only package id 1 is read; the key string pool offset sits after the package id, the
         * 256-byte name and two more ints, and is relative to the package chunk start.
         */
        void readPackage(int start, Set<Integer> wanted, Map<Integer, String> out) {
            int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
            int pkgId = b.getInt(start + 8);
            if (pkgId != 1) return;
            int keyStrings = b.getInt(start + 8 + 4 + 256 + 8);
            List<String> keys = strings(start + keyStrings);
            // first pass: names of all entries (ids for enum/flag values), second: attr bags
            Map<Integer, String> names = new HashMap<>();
            List<int[]> attrEntries = new ArrayList<>(); // {resId, entryPos}
            // Walks the package's child chunks; only type chunks (0x0201) are decoded, for their
            // type byte, flags, entry count, entries start and the offset table that follows the
            // header.
            int pos = start + headerSize;
            while (pos < start + size) {
                int type = b.getShort(pos) & 0xffff, hsz = b.getShort(pos + 2) & 0xffff, csz = b.getInt(pos + 4);
                if (type == 0x0201) {
                    int typeId = b.get(pos + 8) & 0xff, flags = b.get(pos + 9) & 0xff;
                    int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                    int offs = pos + hsz;
                    for (int i = 0; i < entryCount; i++) {
                        int idx, off;
                        // Sparse tables store an entry index and an offset divided by 4 in each
                        // 4-byte slot, e.g. slot (5, 3) is entry 5 at byte 12.
                        if ((flags & 0x01) != 0) { // FLAG_SPARSE
                            idx = b.getShort(offs + 4 * i) & 0xffff;
                            off = (b.getShort(offs + 4 * i + 2) & 0xffff) * 4;
                        } else if ((flags & 0x02) != 0) { // FLAG_OFFSET16
                            idx = i;
                            int o = b.getShort(offs + 2 * i) & 0xffff;
                            // In 16-bit and 32-bit offset tables the all-ones value marks an
                            // absent entry and is skipped.
                            if (o == 0xffff) continue;
                            off = o * 4;
                        } else {
                            idx = i;
                            int o = b.getInt(offs + 4 * i);
                            if (o == -1) continue;
                            off = o;
                        }
                        int e = pos + entriesStart + off;
                        int eflags = b.getShort(e + 2) & 0xffff;
                        // A compact entry holds its key index in its first 16 bits; otherwise the
                        // key index is the int at offset 4.
                        int key = (eflags & 0x08) != 0 ? (b.getShort(e) & 0xffff) : b.getInt(e + 4); // FLAG_COMPACT
                        // Example: type byte 1 and index 5 give id 0x01010005.
                        int resId = (1 << 24) | (typeId << 16) | idx;
                        // putIfAbsent keeps the first name read for an id when it appears in
                        // several configuration chunks.
                        if (key >= 0 && key < keys.size()) names.putIfAbsent(resId, keys.get(key));
                        // Only bag entries (flag bit 0x01) of wanted attr ids are kept for the
                        // second pass, which needs the complete names map.
                        if (typeId == 1 && (eflags & 0x01) != 0 && wanted.contains(resId)) attrEntries.add(new int[]{resId, e});
                    }
                }
                pos += csz;
            }
            for (int[] ae : attrEntries) {
                int e = ae[1];
                // A bag entry has its header size at offset 0 and item count at offset 12; its
                // 12-byte items follow the header, with the item's name id at +0 and value data at
                // +8.
                int esize = b.getShort(e) & 0xffff, count = b.getInt(e + 12);
                int fmt = 0xffff;
                List<String> values = new ArrayList<>();
                for (int i = 0, mp = e + esize; i < count; i++, mp += 12) {
                    int name = b.getInt(mp), data = b.getInt(mp + 8);
                    // The item keyed 0x01000000 carries the format bits; other items keyed by an
                    // id (type byte 2) whose name is known become enum or flag values.
                    if (name == 0x01000000) fmt = data;
                    else if ((name >>> 24) == 1 && ((name >> 16) & 0xff) == 2 && names.containsKey(name)
                            && !JAVA_KEYWORDS.contains(names.get(name))) // aapt (v1) turns enum names into R symbols
                        values.add(names.get(name) + "\" value=\"" + (((fmt & 0x20000) != 0) ? String.format("0x%08x", data) : Integer.toString(data)));
                }
                String attrName = names.get(ae[0]);
                if (attrName == null) continue;
                StringBuilder f = new StringBuilder();
                String[] fn = {"reference", "string", "integer", "boolean", "color", "float", "dimension", "fraction"};
                // Each of the low 8 format bits adds one name, e.g. fmt 0x11 gives
                // "reference|color".
                for (int i = 0; i < fn.length; i++) if ((fmt & (1 << i)) != 0) f.append(f.length() > 0 ? "|" : "").append(fn[i]);
                boolean isEnum = (fmt & 0x10000) != 0, isFlags = (fmt & 0x20000) != 0;
                StringBuilder x = new StringBuilder("<attr name=\"" + attrName + "\"");
                // When the low 16 bits are all set, as they are when no format item was read, no
                // format attribute is written.
                if (f.length() > 0 && (fmt & 0xffff) != 0xffff) x.append(" format=\"").append(f).append('"');
                // Enum or flag attrs with no usable values are written self-closing like plain
                // attrs.
                if ((isEnum || isFlags) && !values.isEmpty()) {
                    x.append('>');
                    for (String v : values) x.append('<').append(isEnum ? "enum" : "flag").append(" name=\"").append(v).append("\"/>");
                    x.append("</attr>");
                } else x.append("/>");
                out.put(ae[0], x.toString());
            }
        }

        /**
         * String pool: header size at +2, count at +8, flags at +16 and the strings' start at +20;
         * the offset table follows the header, and flag 0x100 marks UTF-8 storage.
         */
        List<String> strings(int start) {
            int hsz = b.getShort(start + 2) & 0xffff;
            int count = b.getInt(start + 8), flags = b.getInt(start + 16), stringsStart = b.getInt(start + 20);
            boolean utf8 = (flags & 0x100) != 0;
            List<String> out = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                int p = start + stringsStart + b.getInt(start + hsz + 4 * i);
                if (utf8) {
                    // A UTF-8 string is prefixed by its UTF-16 length and then its byte length,
                    // each one byte, or two when the high bit is set; e.g. bytes 0x81 0x20 give
                    // 0x120 = 288 bytes.
                    p += (b.get(p) & 0x80) != 0 ? 2 : 1; // utf16 length
                    int len = b.get(p) & 0xff;
                    if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(p + 1) & 0xff); p += 2; } else p += 1;
                    byte[] s = new byte[len];
                    b.get(p, s);
                    out.add(new String(s, StandardCharsets.UTF_8));
                } else {
                    int len = b.getShort(p) & 0xffff;
                    // A UTF-16 length takes two 16-bit units when its high bit is set, e.g. 0x8001
                    // 0x0000 gives 65536.
                    if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(p + 2) & 0xffff); p += 4; } else p += 2;
                    char[] c = new char[len];
                    for (int k = 0; k < len; k++) c[k] = (char) b.getShort(p + 2 * k);
                    out.add(new String(c));
                }
            }
            return out;
        }
    }

    // ---- R classes ------------------------------------------------------------------------------
    /** key "type/name" -> {"int" | "int[]", value text} */
    static Map<String, String[]> readRTxt(Path f) throws IOException {
        Map<String, String[]> m = new LinkedHashMap<>();
        if (!Files.isRegularFile(f)) return m;
        for (String l : Files.readAllLines(f)) {
            // The split limit of 4 keeps an int[] value such as "{ 0x7f010000, 0x7f010001 }" in
            // one field; lines with fewer fields are skipped and a repeated key keeps its last
            // value.
            String[] x = l.trim().split("\\s+", 4);
            if (x.length < 4) continue;
            m.put(x[1] + "/" + x[2], new String[]{x[0], x[3]});
        }
        return m;
    }

    /**
     * Each library key takes its value from the app's R.txt, e.g. "id/title" with app value
     * 0x7f080001 becomes "public static final int title = 0x7f080001;" in nested class id; keys
     * the app lacks are counted and left out, and nested classes come out sorted by type.
     */
    static int writeR(Path gen, String pkg, Collection<String> keys, Map<String, String[]> app) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        int missing = 0;
        for (String k : keys) {
            String[] v = app.get(k);
            if (v == null) { missing++; continue; }
            String type = k.substring(0, k.indexOf('/')), name = k.substring(type.length() + 1);
            StringBuilder b = byType.computeIfAbsent(type, t -> new StringBuilder());
            if (v[0].equals("int[]")) b.append("    public static final int[] ").append(name).append(" = ").append(v[1]).append(";\n");
            else b.append("    public static final int ").append(name).append(" = ").append(v[1]).append(";\n");
        }
        StringBuilder s = new StringBuilder("/* generated by tools/AarPrep.java from the library's R.txt and the app's R.txt */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            s.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n")
                    .append(e.getValue()).append("  }\n");
        s.append("}\n");
        // The file goes to the package path under gen, e.g. a.b becomes a/b/R.java.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, s);
        return missing;
    }

    // ---- processes ------------------------------------------------------------------------------
    static final Pattern NOISE = Pattern.compile("^ResourceType W .*(entry count inconsistent|is beyond type entryCount).*|^warning: Package not found for resource #01.*");

    /**
     * Runs a command with stderr merged into stdout; a command that cannot be started ends the run
     * through fail.
     */
    static void run(List<String> cmd, Path log) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process pr;
        try {
            pr = pb.start();
        } catch (IOException e) {
            fail("cannot run " + cmd.get(0) + " (" + e.getMessage() + "): apt-get install aapt android-framework-res");
            return;
        }
        // All output is read before waitFor so that a process filling its output pipe cannot
        // stall.
        byte[] outBytes = pr.getInputStream().readAllBytes();
        int rc = pr.waitFor();
        String out = new String(outBytes, StandardCharsets.UTF_8);
        if (!cmd.get(1).equals("dump")) {
            // Non-dump commands log the command line followed by their output and echo the
            // remaining non-blank lines to the console.
            Files.writeString(log, String.join(" ", cmd) + "\n" + out);
            String shown = out.lines().filter(l -> !l.isBlank() && !NOISE.matcher(l).matches()).collect(Collectors.joining("\n"));
            if (!shown.isEmpty()) System.out.println(shown);
        } else Files.write(log, outBytes);
        // A non-zero exit ends the run after the log has been written, so the full output is still
        // available.
        if (rc != 0) fail(cmd.get(0) + " " + cmd.get(1) + " exited " + rc + " (full output: " + log + ")");
    }
}
