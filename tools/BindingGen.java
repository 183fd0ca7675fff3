// BindingGen: the data-binding compiler's share of the build, for id-only layouts. Run by exec-maven-plugin as
//   java tools/BindingGen.java key=value ...   (JDK 11+ single-file source launch)
//
// For every binding layout (root tag "layout/<name>_0", in res/layout and res/layout-land) it writes, in the
// form of the committed binding classes:
//  - <Name>Binding: abstract base with a public final field per view with an id (an <include> with an id
//    gives a field of the included layout's binding), static inflate/bind;
//  - <Name>BindingImpl / <Name>BindingLandImpl: sViewsWithIds, sIncludes, mapBindings, and the included
//    bindings' lifecycle owner, invalidation and execution.
// A class already in src/main/java (committed, or hand-written because its layout has variables or
// expressions) is not written; an Impl is only written for a base written here. Layouts with variables
// (handWritten=..., and those whose committed Impl sets variables) get no generated classes. A binding whose view or
// included binding class is not in the build yet (a project class not among the compiled sources, a library
// class not among the classes) is left out and named in the log.
// Once the app mapper com/teldelor/demo/DataBinderMapperImpl.java is among the compiled sources it also
// writes androidx.databinding.DataBinderMapperImpl, the merged mapper DataBindingUtil loads.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads key=value arguments into shared static fields, parses every layout XML into a tree of View
 * records gathered per Layout, decides which layouts need generated classes, and emits their Java
 * source as strings under the out directory. Control runs from main through parse and view, then
 * the candidate selection and the pruning loop (includeMissing, inBuild, lookUp), then base, impl
 * and mergedMapper, each result handed to write. The static paths, pkg and the known cache are
 * shared by all methods, so main must set them before anything else runs.
 */
public class BindingGen {
    /**
     * Namespace URI for android:id and android:tag; getAttributeNS finds them only because parse
     * makes the parser namespace aware.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Arguments by key: package, res, java, buildSrc, classes, stubs, out and the optional
     * handWritten; a value may itself contain '=' since only the first one splits.
     */
    static final Map<String, String> O = new HashMap<>();
    /**
     * App package: generated bindings go in pkg.databinding, and lookUp uses its prefix to tell
     * project classes from library ones.
     */
    static String pkg;
    /**
     * javaDir holds committed sources, buildSrc the sources being compiled, classes compiled
     * library classes, stubs one source root per child directory, out the generation root.
     */
    static Path javaDir, buildSrc, classes, stubs, out;

    static final class View {
        String type;        // fully qualified view class, or the included layout's binding class
        String id;          // id name, null when none
        String include;     // included layout name
        /**
         * Index into the bindings array that mapBindings fills; impl assigns it afresh for each
         * variant, -1 until then.
         */
        int slot = -1;
        /**
         * Null only for the layout's root element.
         */
        View parent;
        boolean root;
        final List<View> children = new ArrayList<>();
    }

    /**
     * One layout file; one name can have two, from layout and layout-land, kept in that order.
     */
    static final class Layout {
        final String name, folder;
        final View root;
        /**
         * The root first, then every descendant with an id in document order; this order fixes the
         * slots in impl.
         */
        final List<View> views = new ArrayList<>();

        Layout(String name, String folder, View root) {
            this.name = name;
            this.folder = folder;
            this.root = root;
        }
    }

    /**
     * Builds the layout map, picks what to write, prunes by what is in the build, writes and logs.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // An argument without '=' or starting with it is ignored; a repeated key keeps its
            // last value.
            int i = a.indexOf('=');
            if (i > 0) O.put(a.substring(0, i), a.substring(i + 1));
        }
        pkg = O.get("package");
        Path res = Paths.get(O.get("res"));
        javaDir = Paths.get(O.get("java"));
        buildSrc = Paths.get(O.get("buildSrc"));
        classes = Paths.get(O.get("classes"));
        stubs = Paths.get(O.get("stubs"));
        out = Paths.get(O.get("out"));
        // Clearing first keeps classes of a removed layout, or of one now committed, from
        // lingering in out.
        deleteTree(out);

        // Sorted by name so generation, the fixpoint passes and the log run in a stable order.
        Map<String, List<Layout>> byName = new TreeMap<>();
        for (String folder : List.of("layout", "layout-land")) {
            Path dir = res.resolve(folder);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                // Every file is parsed; those not marked as binding layouts come back null and are
                // skipped.
                for (Path f : s.sorted().collect(Collectors.toList())) {
                    Layout l = parse(f, folder);
                    if (l != null) byName.computeIfAbsent(l.name, k -> new ArrayList<>()).add(l);
                }
            }
        }
        // Relative path of the bindings package, for a package a.b giving "a/b/databinding/".
        String dbPath = pkg.replace('.', '/') + "/databinding/";
        // bases written here, before the check of what they need
        Set<String> candidates = new TreeSet<>();
        // layouts with variables or expressions get hand-written bindings: those the pom names, and those whose
        // committed Impl sets variables
        Set<String> handWritten = new TreeSet<>(Arrays.asList(O.getOrDefault("handWritten", "").split(",")));
        // Layouts with variables and no committed base; only listed in the log.
        Set<String> waiting = new TreeSet<>();
        for (String name : byName.keySet()) {
            Path impl = javaDir.resolve(dbPath + className(name) + "BindingImpl.java");
            // A committed Impl containing this text dispatches on variable ids, so its layout has
            // variables.
            if (Files.exists(impl) && Files.readString(impl).contains("== variableId")) handWritten.add(name);
            // A committed base means nothing is written for this layout, its Impls included, since
            // Impls come only from candidates.
            if (Files.exists(javaDir.resolve(dbPath + className(name) + "Binding.java"))) continue;
            if (handWritten.contains(name)) waiting.add(name);
            else candidates.add(name);
        }
        // drop, until nothing changes, the bases whose views or included bindings are not in the build
        Map<String, String> missing = new TreeMap<>();
        // Removing one base can strand another that includes it, so passes repeat until one
        // removes nothing. With a including b and b using a missing view, a passes first, b drops,
        // and the next pass drops a naming pkg.databinding.BBinding.
        boolean changed = true;
        while (changed) {
            changed = false;
            // A copy, since candidates shrinks during the loop.
            for (String name : new ArrayList<>(candidates)) {
                for (Layout l : byName.get(name)) {
                    for (View v : l.views) {
                        // The root is checked too; includes are checked against this run's
                        // candidates and the compiled sources, other views through inBuild.
                        String why = v.include != null ? includeMissing(v.include, byName, candidates, dbPath)
                                : (inBuild(v.type) ? null : v.type);
                        if (why != null) {
                            // Only the first missing class of a layout is kept as its reason.
                            missing.put(name, why);
                            candidates.remove(name);
                            changed = true;
                            break;
                        }
                    }
                    // Once one variant fails, the other variant need not be checked.
                    if (!candidates.contains(name)) break;
                }
            }
        }
        int bases = 0, impls = 0;
        for (String name : candidates) {
            List<Layout> ls = byName.get(name);
            // One base for all variants, its fields the union of their ids.
            write(dbPath + className(name) + "Binding.java", base(name, ls));
            bases++;
            for (Layout l : ls) {
                // The layout-land variant gets the Land name even when no default variant exists.
                String impl = className(name) + ("layout-land".equals(l.folder) ? "BindingLandImpl" : "BindingImpl");
                // A committed Impl is kept, so only a missing variant is written.
                if (Files.exists(javaDir.resolve(dbPath + impl + ".java"))) continue;
                write(dbPath + impl + ".java", impl(l, impl, ls));
                impls++;
            }
        }
        // The merged mapper refers to the app mapper, so it is written only once that mapper is
        // among the compiled sources.
        boolean merged = Files.exists(buildSrc.resolve(pkg.replace('.', '/') + "/DataBinderMapperImpl.java"));
        if (merged) write("androidx/databinding/DataBinderMapperImpl.java", mergedMapper());
        System.out.println("[binding-gen] " + byName.size() + " binding layouts: " + bases + " bases and " + impls
                + " Impl classes written" + (merged ? ", merged mapper written" : ", app mapper not in the build")
                + "; left out for a class not in the build: " + missing.size()
                + "; with variables, waiting for a hand-written binding: " + String.join(", ", waiting));
        for (Map.Entry<String, String> e : missing.entrySet()) {
            System.out.println("[binding-gen]   " + e.getKey() + ": " + e.getValue());
        }
    }

    /**
     * Returns null when the included binding will exist, being still a candidate here or already a
     * compiled source, else its qualified name as the reason.
     */
    static String includeMissing(String include, Map<String, List<Layout>> byName, Set<String> candidates,
            String dbPath) {
        String cls = className(include) + "Binding";
        if (candidates.contains(include) || Files.exists(buildSrc.resolve(dbPath + cls + ".java"))) return null;
        return pkg + ".databinding." + cls;
    }

    /**
     * Lookup results by type, false ones too, so the directory scans run once per type across all
     * passes.
     */
    static final Map<String, Boolean> known = new HashMap<>();

    static boolean inBuild(String type) throws IOException {
        Boolean k = known.get(type);
        if (k == null) known.put(type, k = lookUp(type));
        return k;
    }

    static boolean lookUp(String type) throws IOException {
        // Framework classes are taken as present.
        if (type.startsWith("android.")) return true;
        String path = type.replace('.', '/');
        // Project classes share pkg up to its last dot: for pkg a.b.c the prefix is "a.b.", so
        // a.b.ui.MyView counts.
        if (type.startsWith(pkg.substring(0, pkg.lastIndexOf('.') + 1))) {
            // a project class: declared in a compiled source file of its package
            Path dir = buildSrc.resolve(path).getParent();
            String simple = type.substring(type.lastIndexOf('.') + 1);
            // Matched by text in any file of that directory, Java or Kotlin (object), so a nested
            // type of that simple name also counts.
            Pattern decl = Pattern.compile("\\b(class|interface|object)\\s+" + Pattern.quote(simple) + "\\b");
            if (!Files.isDirectory(dir)) return false;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.collect(Collectors.toList())) {
                    if (Files.isRegularFile(f) && decl.matcher(Files.readString(f)).find()) return true;
                }
            }
            return false;
        }
        // A library class counts if compiled, or if present as a Java or Kotlin source under any
        // stubs root.
        if (Files.exists(classes.resolve(path + ".class"))) return true;
        try (Stream<Path> s = Files.list(stubs)) {
            for (Path stub : s.collect(Collectors.toList())) {
                if (Files.exists(stub.resolve(path + ".java")) || Files.exists(stub.resolve(path + ".kt"))) return true;
            }
        }
        return false;
    }

    /**
     * Returns null unless the root element carries the tag of this folder and name, e.g.
     * android:tag="layout-land/row_item_0" for layout-land/row_item.xml.
     */
    static Layout parse(Path file, String folder) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element rootEl = f.newDocumentBuilder().parse(file.toFile()).getDocumentElement();
        String name = file.getFileName().toString().replaceFirst("\\.xml$", "");
        if (!(folder + "/" + name + "_0").equals(rootEl.getAttributeNS(ANDROID, "tag"))) return null;
        // A rootless Layout gathers views during the walk because the root is known only after
        // view returns and Layout.root is final; its views move into the result.
        Layout l = new Layout(name, folder, null);
        View root = view(rootEl, null, l);
        // Set after the walk; view itself treats a null parent as the root.
        root.root = true;
        Layout result = new Layout(name, folder, root);
        result.views.addAll(l.views);
        return result;
    }

    /**
     * Recursive preorder walk building the View tree and collecting the root and id-bearing views
     * into l.
     */
    static View view(Element e, View parent, Layout l) {
        View v = new View();
        v.parent = parent;
        // An absent attribute reads as an empty string, so the prefixes fail and id stays null;
        // @android:id values are also left without an id.
        String id = e.getAttributeNS(ANDROID, "id");
        // "@+id/title_text" gives "title_text".
        if (id.startsWith("@+id/") || id.startsWith("@id/")) v.id = id.substring(id.indexOf('/') + 1);
        if ("include".equals(e.getTagName())) {
            // layout="@layout/row_header" gives include "row_header" and type
            // pkg.databinding.RowHeaderBinding.
            String layout = e.getAttribute("layout");
            v.include = layout.substring(layout.indexOf('/') + 1);
            v.type = pkg + ".databinding." + className(v.include) + "Binding";
        } else {
            String tag = e.getTagName();
            // A dotted tag is already qualified; the listed names map to android.view, WebView to
            // android.webkit, and any other tag to android.widget, so Button becomes
            // android.widget.Button.
            v.type = tag.contains(".") ? tag
                    : ("View".equals(tag) || "ViewStub".equals(tag) || "SurfaceView".equals(tag) || "TextureView".equals(tag))
                            ? "android.view." + tag
                            : "WebView".equals(tag) ? "android.webkit." + tag : "android.widget." + tag;
        }
        // The root is always collected; other views and includes only with an id, so an include
        // without one gets no field or slot.
        if (parent == null || v.id != null) l.views.add(v);
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) v.children.add(view((Element) n, v, l));
        }
        return v;
    }

    /**
     * Upper-cases the first letter of each underscore part and drops empty parts: "activity_main"
     * gives "ActivityMain", "_a__b" gives "AB".
     */
    static String className(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String p : layout.split("_")) {
            if (!p.isEmpty()) sb.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
        }
        return sb.toString();
    }

    /**
     * The class name with a lower-case first letter: "title_text" gives "titleText".
     */
    static String field(String id) {
        String c = className(id);
        return Character.toLowerCase(c.charAt(0)) + c.substring(1);
    }

    /** The fields of a base: views with ids (the root's too) and included layouts with ids, sorted by name. */
    static TreeMap<String, String> fields(List<Layout> ls) {
        // Ordered by field name, which keeps the base fields, its constructor parameters and each
        // Impl's super arguments aligned.
        TreeMap<String, String> fields = new TreeMap<>();
        for (Layout l : ls) {
            for (View v : l.views) {
                // An id in both variants yields one field; differing types go through commonType.
                if (v.id != null) fields.merge(field(v.id), v.type, BindingGen::commonType);
            }
        }
        return fields;
    }

    /** The field type for a view whose class differs between variants of one layout. */
    private static String commonType(String a, String b) {
        // A TextView in one variant and a Button in the other give android.view.View; two
        // different include bindings give ViewDataBinding.
        if (a.equals(b)) return a;
        String bindings = pkg + ".databinding.";
        return a.startsWith(bindings) && b.startsWith(bindings) ? "androidx.databinding.ViewDataBinding"
                : "android.view.View";
    }

    /**
     * Source of the abstract base: one field per entry of fields, a constructor taking them in
     * that order, and the inflate and bind entry points.
     */
    static String base(String name, List<Layout> ls) {
        String cls = className(name) + "Binding";
        TreeMap<String, String> fields = fields(ls);
        StringBuilder sb = new StringBuilder();
        sb.append("package ").append(pkg).append(".databinding;\n\n")
                .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n")
                .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
                .append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n")
                .append("import ").append(pkg).append(".R;\n\n")
                .append("/**\n * Generated by tools/BindingGen.java from ").append(name)
                .append(".xml: the views with ids, no variables.\n */\n")
                .append("public abstract class ").append(cls).append(" extends ViewDataBinding {\n");
        // A field whose id is in only one variant is passed null by the other variant's Impl.
        for (Map.Entry<String, String> f : fields.entrySet()) {
            sb.append("  @NonNull\n  public final ").append(f.getValue()).append(' ').append(f.getKey()).append(";\n\n");
        }
        sb.append("  protected ").append(cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
        for (Map.Entry<String, String> f : fields.entrySet()) {
            sb.append(",\n      ").append(f.getValue()).append(' ').append(f.getKey());
        }
        sb.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (String f : fields.keySet()) sb.append("    this.").append(f).append(" = ").append(f).append(";\n");
        sb.append("  }\n\n");
        // Each inflate overload ends in inflateInternal with this layout's id, and bind casts what
        // ViewDataBinding.bind returns for it.
        sb.append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
                .append("      @Nullable ViewGroup root, boolean attachToRoot) {\n")
                .append("    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n\n")
                .append("  @NonNull\n  @Deprecated\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
                .append("      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {\n")
                .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, R.layout.").append(name)
                .append(", root, attachToRoot, component);\n  }\n\n")
                .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
                .append("    return inflate(inflater, DataBindingUtil.getDefaultComponent());\n  }\n\n")
                .append("  @NonNull\n  @Deprecated\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
                .append("      @Nullable Object component) {\n")
                .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, R.layout.").append(name)
                .append(", null, false, component);\n  }\n\n")
                .append("  public static ").append(cls).append(" bind(@NonNull View view) {\n")
                .append("    return bind(view, DataBindingUtil.getDefaultComponent());\n  }\n\n")
                .append("  @Deprecated\n  public static ").append(cls).append(" bind(@NonNull View view, @Nullable Object component) {\n")
                .append("    return (").append(cls).append(")bind(component, view, R.layout.").append(name).append(");\n  }\n}\n");
        return sb.toString();
    }

    /**
     * Source of the Impl for one variant l; all holds every variant so the super call can pass
     * each base field.
     */
    static String impl(Layout l, String cls, List<Layout> all) {
        String base = className(l.name) + "Binding";
        // slot 0 is the root (found by its tag), then the views with ids and the includes in document order
        int n = 0;
        // Slots in views order: root, title, an include and button get 0, 1, 2, 3, and n becomes
        // 4, the bindings array size.
        for (View v : l.views) v.slot = v.root ? 0 : ++n;
        n++;
        // Only includes with ids, since only those are in views.
        List<View> includes = l.views.stream().filter(v -> v.include != null).collect(Collectors.toList());
        Map<Integer, List<View>> includesByParent = new TreeMap<>();
        for (View inc : includes) {
            View p = inc.parent;
            // mapBindings finds includes under their parent's slot, so the parent must be the root
            // or have an id; otherwise the whole run stops.
            if (p == null || (!p.root && p.id == null)) {
                throw new IllegalStateException(l.folder + "/" + l.name + ": <include> of " + inc.include
                        + " must sit in the root or in a view with an id");
            }
            // Grouped by parent slot in ascending order, one setIncludes call each.
            includesByParent.computeIfAbsent(p.slot, k -> new ArrayList<>()).add(inc);
        }
        // This variant's views by field name, for the constructor arguments.
        Map<String, View> byField = new HashMap<>();
        for (View v : l.views) if (v.id != null) byField.put(field(v.id), v);
        StringBuilder sb = new StringBuilder();
        sb.append("package ").append(pkg).append(".databinding;\n\n")
                .append("import android.util.SparseIntArray;\nimport android.view.View;\n\n")
                .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
                .append("import androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n\n")
                .append("import ").append(pkg).append(".R;\n\n")
                .append("/**\n * Generated by tools/BindingGen.java from ").append(l.folder).append('/').append(l.name)
                .append(".xml: no variables or expressions.\n */\n")
                .append("public class ").append(cls).append(" extends ").append(base).append(" {\n\n")
                .append("    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n")
                .append("    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {\n");
        if (includesByParent.isEmpty()) {
            sb.append("        sIncludes = null;\n");
        } else {
            // Sized to the bindings count n.
            sb.append("        sIncludes = new ViewDataBinding.IncludedLayouts(").append(n).append(");\n");
            for (Map.Entry<Integer, List<View>> e : includesByParent.entrySet()) {
                List<View> incs = e.getValue();
                // For parent slot 0 holding include row_header at slot 2 this emits setIncludes(0,
                // {"row_header"}, {2}, {R.layout.row_header}).
                sb.append("        sIncludes.setIncludes(").append(e.getKey()).append(",\n            new String[] {")
                        .append(incs.stream().map(v -> "\"" + v.include + "\"").collect(Collectors.joining(", ")))
                        .append("},\n            new int[] {")
                        .append(incs.stream().map(v -> String.valueOf(v.slot)).collect(Collectors.joining(", ")))
                        .append("},\n            new int[] {")
                        .append(incs.stream().map(v -> "R.layout." + v.include).collect(Collectors.joining(", ")))
                        .append("});\n");
            }
        }
        // The root is found by its tag and includes through sIncludes, so only the other views
        // with ids are mapped here.
        List<View> withIds = l.views.stream().filter(v -> !v.root && v.include == null).collect(Collectors.toList());
        if (withIds.isEmpty()) {
            sb.append("        sViewsWithIds = null;\n");
        } else {
            sb.append("        sViewsWithIds = new SparseIntArray();\n");
            for (View v : withIds) {
                // Maps each view id to its slot so mapBindings stores that view there.
                sb.append("        sViewsWithIds.put(R.id.").append(v.id).append(", ").append(v.slot).append(");\n");
            }
        }
        sb.append("    }\n");
        // A root without an id is no base field, so the Impl keeps its own reference.
        if (l.root.id == null) {
            sb.append("    // views\n    @NonNull\n    private final ").append(l.root.type).append(" mboundView0;\n");
        }
        // The public constructor lets mapBindings fill n slots, then hands the array to the
        // private one.
        sb.append("\n    public ").append(cls).append("(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n")
                .append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(n)
                .append(", sIncludes, sViewsWithIds));\n    }\n")
                .append("    private ").append(cls).append("(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n")
                .append("        super(bindingComponent, root, ").append(includes.size());
        // Arguments in base constructor order; a field from another variant gets null, one from
        // this variant the cast view from its slot.
        for (Map.Entry<String, String> f : fields(all).entrySet()) {
            View v = byField.get(f.getKey());
            sb.append("\n            , ").append(v == null ? "null" : "(" + v.type + ") bindings[" + v.slot + "]");
        }
        sb.append("\n            );\n");
        for (View inc : includes) sb.append("        setContainedBinding(this.").append(field(inc.id)).append(");\n");
        if (l.root.id == null) {
            sb.append("        this.mboundView0 = (").append(l.root.type).append(") bindings[0];\n")
                    .append("        this.mboundView0.setTag(null);\n");
        } else {
            // Clearing the root's tag follows the same step as in the no-id branch.
            sb.append("        this.").append(field(l.root.id)).append(".setTag(null);\n");
        }
        sb.append("        setRootTag(root);\n        invalidateAll();\n    }\n\n");
        // One dirty bit per include plus the next bit up for a full rebind: two includes give 0x4,
        // none give 0x1.
        long full = 1L << includes.size();
        sb.append("    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n")
                .append("                mDirtyFlags = 0x").append(Long.toHexString(full)).append("L;\n        }\n");
        // A full invalidation also invalidates every included binding.
        for (View inc : includes) sb.append("        ").append(field(inc.id)).append(".invalidateAll();\n");
        sb.append("        requestRebind();\n    }\n\n")
                .append("    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n")
                .append("            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n");
        // Pending if own flags are set or any included binding has pending work.
        for (View inc : includes) {
            sb.append("        if (").append(field(inc.id)).append(".hasPendingBindings()) {\n            return true;\n        }\n");
        }
        // With no variables, every call stores nothing and reports true.
        sb.append("        return false;\n    }\n\n")
                .append("    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n")
                .append("        boolean variableSet = true;\n            return variableSet;\n    }\n\n");
        // Only when includes exist, forwarding the owner to each included binding.
        if (!includes.isEmpty()) {
            sb.append("    @Override\n    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {\n")
                    .append("        super.setLifecycleOwner(lifecycleOwner);\n");
            for (View inc : includes) {
                sb.append("        this.").append(field(inc.id)).append(".setLifecycleOwner(lifecycleOwner);\n");
            }
            sb.append("    }\n\n");
        }
        sb.append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n")
                .append("        switch (localFieldId) {\n");
        // Local field i is the i-th include in document order; a change with fieldId 0 marks its
        // bit, so the second include sets 0x2.
        for (int i = 0; i < includes.size(); i++) {
            sb.append("            case ").append(i).append(" :\n                if (fieldId == 0) {\n")
                    .append("                    synchronized(this) {\n                        mDirtyFlags |= 0x")
                    .append(Long.toHexString(1L << i)).append("L;\n                    }\n                    return true;\n")
                    .append("                }\n                return false;\n");
        }
        sb.append("        }\n        return false;\n    }\n\n")
                .append("    @Override\n    protected void executeBindings() {\n        synchronized(this) {\n")
                .append("            mDirtyFlags = 0;\n        }\n");
        // Clears the flags, then runs each included binding's pending work.
        for (View inc : includes) sb.append("        executeBindingsOn(").append(field(inc.id)).append(");\n");
        // The initializer runs after super() returns, and the constructor's invalidateAll then
        // replaces it with the full value.
        sb.append("    }\n    // dirty flag\n    private  long mDirtyFlags = 0xffffffffffffffffL;\n}\n");
        return sb.toString();
    }

    /**
     * Source of the merged mapper class DataBindingUtil loads, registering the app mapper in its
     * constructor.
     */
    static String mergedMapper() {
        return "package androidx.databinding;\n\n"
                + "/**\n * Generated by tools/BindingGen.java: the app's mapper and, through its dependencies, the libraries'.\n */\n"
                + "public class DataBinderMapperImpl extends MergedDataBinderMapper {\n"
                + "  DataBinderMapperImpl() {\n"
                + "    addMapper(new " + pkg + ".DataBinderMapperImpl());\n"
                + "  }\n}\n";
    }

    /**
     * Path is relative to out; parent directories are created and an existing file is replaced.
     */
    static void write(String rel, String text) throws IOException {
        Path p = out.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.writeString(p, text);
    }

    /**
     * Deepest paths first so each directory is empty when deleted; a missing directory is left as
     * is.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
