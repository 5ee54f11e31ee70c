// Build-time helper run by exec-maven-plugin as a JDK single-file program (java AndroidRes.java ...).
// 1. unpacks every AAR in <aarDir>: classes.jar (+ libs/*.jar) into <classesDir>, res/ into <work>/lib/<name>/res
// 2. makes the AAR resources acceptable to aapt v1 (copies only): <id name=x/> -> <item type="id">,
//    drops format= on android: attrs in declare-styleable, <dimen>N%</dimen> -> <item type="dimen">, expands <macro>s
// 3. declares every @id/x referenced by a library (aapt v1 does not accept forward id refs)
// 4. builds the framework "extras" include (API 30+ public attrs etc. with real IDs) from src/aapt/fw-extras
// 5. runs aapt: app res + all library res -> R.java for app + every library package, and <apk>
// usage: java AndroidRes.java <basedir> <aarDir> <classesDir> <genSrcDir> <apk> <appPackage> [extraPackages a:b]
// (the binding classes are checked in, so no ViewBinding generation here)
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    /**
     * The framework-res.apk that every link includes with -I; it has to exist on the build
     * machine.
     */
    static final String FW = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[0]), aarDir = Paths.get(a[1]), classes = Paths.get(a[2]), gen = Paths.get(a[3]), apk = Paths.get(a[4]);
        // The optional seventh argument lists packages, separated by colons, that get an R class
        // in addition to the library packages.
        List<String> ownPkgs = a.length > 6 ? List.of(a[6].split(":")) : List.of();
        Path work = base.resolve("target/android-res");
        deleteTree(work);
        // stale Hilt aggregation classes in target/classes make a non-clean rebuild skip DaggerApp_HiltComponents_*:
        // always start compilation from an empty output (Maven's Kotlin/kapt builds are not incremental anyway)
        deleteTree(classes);
        deleteTree(base.resolve("target/generated-sources/kapt"));
        deleteTree(base.resolve("target/kaptStubs"));
        Files.createDirectories(work); Files.createDirectories(classes); Files.createDirectories(gen);
        List<Path> resDirs = new ArrayList<>();
        List<String> pkgs = new ArrayList<>(ownPkgs);
        List<Path> aars;
        // Sorted, so the AARs unpack in the same order on every build, and a class with the same
        // path always ends up from the same AAR.
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dst = work.resolve("lib").resolve(name);
            String manifest = null;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipClasses(z.getInputStream(e), classes);
                    } else if (n.startsWith("res/")) {
                        Path f = dst.resolve(n); Files.createDirectories(f.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        manifest = new String(z.getInputStream(e).readAllBytes(), "UTF-8");
                    }
                }
            }
            // A library joins the link only when it has both a res/ directory and a manifest
            // package. Otherwise only its classes are used, and it gets no R class.
            if (Files.isDirectory(dst.resolve("res")) && manifest != null) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (m.find()) { resDirs.add(dst.resolve("res")); pkgs.add(m.group(1)); }
            }
        }
        // pass 1: collect macros, fix values files
        Map<String, String> macros = new HashMap<>();
        Pattern macroP = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> xmls = new ArrayList<>();
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) { s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add); }
        for (Path f : xmls) {
            // Only values* directories hold id, attr, dimen and macro definitions. Layouts and
            // other files are changed only in pass 2.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(f), o = t;
            t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // Both attribute orders are matched. Only android: attrs lose their format, so a
            // library's own attrs keep theirs.
            t = t.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // Only values ending in %, such as 50%, become items. A plain value such as 16dp stays
            // a dimen.
            t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
            Matcher m = macroP.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // Pass 2 needs the complete map, so the two passes can't be merged into one walk.
            t = macroP.matcher(t).replaceAll("");
            if (!t.equals(o)) Files.writeString(f, t);
        }
        // pass 2: expand @macro/ refs, collect @id/ refs
        Pattern useP = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        // Only the quoted form "@id/x" matches. "@+id/x" declares the id itself and is not
        // collected.
        Pattern idP = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");
        // A sorted set without duplicates, so ids.xml comes out the same for the same input.
        TreeSet<String> ids = new TreeSet<>();
        for (Path f : xmls) {
            String t = Files.readString(f), o = t;
            // At most five rounds, for macros whose value names another macro. An unknown name is
            // put back unchanged, so it still stops the loop after round five.
            for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
                // quoteReplacement keeps any $ or \ in a macro value literal.
                t = useP.matcher(t).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group(0))));
            }
            Matcher m = idP.matcher(t);
            while (m.find()) ids.add(m.group(1));
            if (!t.equals(o)) Files.writeString(f, t);
        }
        try (Stream<Path> s = Files.walk(base.resolve("src/main/res"))) { // the app's own forward @id refs too
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = idP.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
        Path idRes = work.resolve("ids/res/values");
        Files.createDirectories(idRes);
        Files.writeString(idRes.resolve("ids.xml"), "<resources>\n" + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // framework extras include package
        Path extras = work.resolve("fw-extras.apk");
        boolean useExtras = Files.isDirectory(base.resolve("src/aapt/fw-extras"));
        // -x gives this package non-application resource IDs, so it can be included next to the
        // framework as a second -I.
        if (useExtras) run(List.of("aapt", "package", "-f", "-x", "-M", base.resolve("src/aapt/fw-extras/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/aapt/fw-extras/res").toString(), "-F", extras.toString()));
        // link
        Path rDir = gen.resolve("r");
        deleteTree(rDir); Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FW,
                "-J", rDir.toString(), "-F", apk.toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (useExtras) { cmd.add("-I"); cmd.add(extras.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // The generated ids directory comes after every library res directory that refers to them.
        cmd.add("-S"); cmd.add(work.resolve("ids/res").toString());
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // The LinkedHashSet drops a package named twice (own and AAR) and keeps the first-seen
        // order.
        cmd.add("--extra-packages"); cmd.add(String.join(":", new LinkedHashSet<>(pkgs)));
        // The exact command is kept with the outputs, so aapt can be rerun by hand.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd);
    }

    static void unzipClasses(InputStream in, Path dst) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName(); // keep *.kotlin_module (Kotlin needs them to see top-level functions) and services
            // && binds before ||. Directories are always skipped, and META-INF entries are skipped
            // unless they are under services/ or end in .kotlin_module.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
            Path f = dst.resolve(e.getName()).normalize();
            // Entries whose normalized path leaves dst, through ../ segments, are skipped.
            if (!f.startsWith(dst)) continue;
            Files.createDirectories(f.getParent());
            byte[] b = z.readAllBytes();
            // Only com/scwang/ classes are rewritten. Every other entry is written byte for byte.
            if (n.endsWith(".class") && n.startsWith("com/scwang/")) b = jetify(b);
            Files.write(f, b);
        }
    }

    // SmartRefreshLayout is built against the support library: point its class files at the AndroidX names,
    // as Gradle's Jetifier does (rewrites the CONSTANT_Utf8 entries of the constant pool)
    static final String[][] JETIFY = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"}};

    static byte[] jetify(byte[] in) throws IOException {
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream o = new DataOutputStream(bo);
        // The class header is the magic number (u4) and the minor and major versions (u2 each),
        // followed by the constant pool count.
        o.writeInt(d.readInt()); o.writeShort(d.readUnsignedShort()); o.writeShort(d.readUnsignedShort());
        int count = d.readUnsignedShort(); o.writeShort(count);
        // Pool indices run from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = d.readUnsignedByte(); o.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] u = new byte[d.readUnsignedShort()]; d.readFully(u);
                    // ISO-8859-1 maps each byte to one char and back, so the modified UTF-8
                    // survives apart from the ASCII replacements.
                    String t = new String(u, "ISO-8859-1");
                    // The rules apply in array order, so the longer prefixes must stay ahead of
                    // v4/view/: the ViewPager and animation entries come first.
                    if (t.contains("android/support/")) for (String[] r : JETIFY) t = t.replace(r[0], r[1]);
                    // The length is written again because it changes, e.g.
                    // android/support/annotation/ (27 bytes) becomes androidx/annotation/ (20).
                    byte[] w = t.getBytes("ISO-8859-1"); o.writeShort(w.length); o.write(w); break;
                }
                // A long or a double takes two pool slots, hence the extra i++.
                case 5: case 6: o.writeLong(d.readLong()); i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: o.writeInt(d.readInt()); break;
                case 15: o.writeByte(d.readUnsignedByte()); o.writeShort(d.readUnsignedShort()); break;
                case 7: case 8: case 16: case 19: case 20: o.writeShort(d.readUnsignedShort()); break;
                // An unknown tag stops the build instead of writing a misaligned class file.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Pool indices stay the same, so everything after the pool is copied unchanged.
        o.write(d.readAllBytes());
        return bo.toByteArray();
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so a full pipe cannot stall aapt.
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        // aapt v1 warns about the extra framework package merged into the "android" group: harmless
        String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("ResourceType W") && !l.isBlank()).collect(Collectors.joining("\n"));
        if (!shown.isEmpty()) System.out.println(shown);
        if (rc != 0) throw new RuntimeException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes the children before their parent directory.
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }
}
