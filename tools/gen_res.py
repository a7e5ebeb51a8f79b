#!/usr/bin/env python3
"""Makes the app's resources from what the code names (src/main/java), into src/main/res.

  gen_res.py            all steps
  gen_res.py layouts    only the layouts

1. Layouts from the binding classes: each *Binding (ViewBinding) or *BindingImpl (data binding)
   says what its layout holds (root type, each id with its view type, includes, data-binding tags).
   Layouts that code inflates by R.layout without a binding get the views that code looks up.
2. Values for each R.<type>.<name> the code names that no library, layout or hand-written file
   defines: strings, arrays, plurals, colours, dimens, integers, bools, styles, ids, attrs and
   styleables (formats from how the code reads each attr).
3. Placeholder drawables, mipmaps, fonts and raw/xml/anim files that the code or layouts name.

Every file it writes starts with the comment MARK; those are remade on each run. Files without
it are hand-written: their names are kept and never written over. Library names come from the
unpacked AARs (target/aar/*/R.txt, made by the build), so run a build once before.
"""
import glob
import os
import re
import struct
import sys
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MARK = "<!-- made by tools/gen_res.py -->"
A = "http://schemas.android.com/apk/res/android"
FRAMEWORK_PKGS = ("android.widget.", "android.view.", "android.webkit.")


# ---------------------------------------------------------------- reading the sources

def strip_comments(t):
    """Drops comments, keeps string literals."""
    def rep(m):
        s = m.group(0)
        return s if s[0] in "\"'" else ("\n" * s.count("\n") if s.startswith("/*") else "")
    return re.sub(r'"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'|/\*.*?\*/|//[^\n]*', rep, t, flags=re.S)


_cache = {}


def source(path):
    if path not in _cache:
        _cache[path] = strip_comments(open(path, encoding="utf-8", errors="replace").read())
    return _cache[path]


def all_sources():
    out = []
    for dp, dn, fn in os.walk(SRC):
        dn.sort()
        for f in sorted(fn):
            if f.endswith((".java", ".kt")):
                out.append(os.path.join(dp, f))
    return out


def package_of(t):
    m = re.search(r"^\s*package\s+([\w.]+)", t, re.M)
    return m.group(1) if m else ""


def imports_of(t):
    imp = {}
    for m in re.finditer(r"^\s*import\s+([\w.]+)\.(\w+)(?:\s+as\s+(\w+))?\s*;?\s*$", t, re.M):
        imp[m.group(3) or m.group(2)] = m.group(1) + "." + m.group(2)
    return imp


def class_index():
    """Simple name -> list of fully qualified names of the project's own classes."""
    idx = {}
    for p in all_sources():
        rel = os.path.relpath(p, SRC)
        fq = rel.rsplit(".", 1)[0].replace(os.sep, ".")
        fq = re.sub(r"\.\d+$", "", fq)
        idx.setdefault(fq.rsplit(".", 1)[-1], []).append(fq)
    return idx


def resolve(name, t, path=None):
    """A type as written in file text t -> fully qualified name (best effort)."""
    if "." in name:
        return name
    imp = imports_of(t)
    if name in imp:
        return imp[name]
    pk = package_of(t)
    if path and os.path.exists(os.path.join(os.path.dirname(path), name + ".java")):
        return pk + "." + name
    if path and os.path.exists(os.path.join(os.path.dirname(path), name + ".kt")):
        return pk + "." + name
    if name in ("View", "ViewStub", "SurfaceView", "TextureView"):
        return "android.view." + name
    if name == "WebView":
        return "android.webkit.WebView"
    return "android.widget." + name


def xml_tag(fq):
    for p in FRAMEWORK_PKGS:
        if fq.startswith(p) and "." not in fq[len(p):]:
            return fq[len(p):]
    return fq


def snake(name):
    s = re.sub(r"(?<=[a-z0-9])([A-Z])", r"_\1", name)
    s = re.sub(r"(?<=[A-Z])([A-Z][a-z])", r"_\1", s)
    return s.lower()


def words(name):
    """login_title / loginTitle -> 'Login title'."""
    s = snake(name).replace("_", " ").strip()
    s = re.sub(r"\s+", " ", s)
    return (s[:1].upper() + s[1:]) if s else name


def esc(s):
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace('"', "&quot;")


# ---------------------------------------------------------------- view kinds

def kind_of(fq, seen=None):
    """linear / constraint / relative / scroll / frame / leaf, for laying children out."""
    simple = fq.rsplit(".", 1)[-1]
    table = {
        "LinearLayout": "linear", "LinearLayoutCompat": "linear", "RadioGroup": "linear",
        "TableLayout": "linear", "AppBarLayout": "linear", "TextInputLayout": "linear",
        "ConstraintLayout": "constraint", "MotionLayout": "constraint",
        "RelativeLayout": "relative", "PercentRelativeLayout": "relative",
        "ScrollView": "scroll", "NestedScrollView": "scroll", "HorizontalScrollView": "scroll",
        "FrameLayout": "frame", "CardView": "frame", "MaterialCardView": "frame",
        "CoordinatorLayout": "frame", "SmartRefreshLayout": "frame", "DrawerLayout": "frame",
        "CollapsingToolbarLayout": "frame", "FragmentContainerView": "frame", "Toolbar": "frame",
        "SwipeRefreshLayout": "frame", "ViewFlipper": "frame", "ViewAnimator": "frame",
        "GridLayout": "linear", "FlexboxLayout": "linear",
    }
    if simple in table:
        return table[simple]
    leafs = ("View", "TextView", "ImageView", "RecyclerView", "ViewPager", "ViewPager2", "WebView",
             "EditText", "Button", "ProgressBar", "SeekBar", "ListView", "GridView", "ViewStub",
             "SurfaceView", "TextureView", "Space", "CheckBox", "RadioButton", "Switch",
             "CheckedTextView", "ImageButton", "VideoView", "TabLayout", "Spinner")
    if simple in leafs or simple.startswith("AppCompat") and simple[9:] in leafs:
        return "leaf"
    seen = seen or set()
    if fq in seen:
        return "leaf"
    seen.add(fq)
    for ext in (".java", ".kt"):
        p = os.path.join(SRC, *fq.split(".")) + ext
        if os.path.exists(p):
            t = source(p)
            m = (re.search(r"class\s+" + simple + r"\b[^{]*?\bextends\s+([\w.]+)", t, re.S)
                 or re.search(r"class\s+" + simple + r"\b[^{]*?\)\s*:\s*([\w.]+)\s*\(", t, re.S)
                 or re.search(r"class\s+" + simple + r"\b[^{(]*?:\s*([\w.]+)\s*[({,]", t, re.S))
            if m:
                return kind_of(resolve(m.group(1), t, p), seen)
    for key, k in (("ConstraintLayout", "constraint"), ("LinearLayout", "linear"),
                   ("RelativeLayout", "relative"), ("ScrollView", "scroll"),
                   ("FrameLayout", "frame"), ("Layout", "frame"), ("ViewGroup", "frame"),
                   ("Container", "frame"), ("Curl", "frame"), ("Group", "frame")):
        if key in simple:
            return k
    return "leaf"


BUTTONS = ("Button", "MaterialButton", "AppCompatButton", "WsAppButton", "WsShapeButton")
SMALL = ("ImageView", "AppCompatImageView", "ImageButton", "CheckBox", "RadioButton", "Switch",
         "ProgressBar", "RadiusImageView", "CircleImageView", "ShapeableImageView",
         "LottieAnimationView", "SwitchCompat", "AppCompatCheckBox")
FILL = ("RecyclerView", "ViewPager", "ViewPager2", "WebView", "SmartRefreshLayout", "NestedScrollView",
        "ScrollView", "FragmentContainerView", "ListView", "GridView")
HELPERS = ("Guideline", "Group", "Barrier", "Layer", "Flow", "Placeholder")


# ---------------------------------------------------------------- layouts from bindings

class Layout:
    def __init__(self, name, folder="layout"):
        self.name, self.folder = name, folder
        self.root = None          # fully qualified root type, or "merge"
        self.root_id = None
        self.root_tag = None
        self.views = []           # dicts: type, id, include, tag
        self.sources = []
        self.order = False        # ViewBinding lists ids by name: put bars first, actions last

    def add(self, v):
        for w in self.views:
            if v.get("id") and w.get("id") == v["id"]:
                return
            if v.get("tag") and w.get("tag") == v["tag"]:
                return
        self.views.append(v)


def binding_layout_name(t):
    m = re.search(r"\bR\.layout\.(\w+)", t)
    return m.group(1) if m else None


def parse_view_binding(path, t, bindings_by_class):
    name = binding_layout_name(t)
    lay = Layout(name)
    lay.order = True
    lay.sources.append(path)
    if re.search(r"inflate\(\s*(?:[\w.]+\.)?R\.layout\.\w+\s*,\s*parent\s*\)", t):
        lay.root = "merge"
    else:
        m = re.search(r"private\s+final\s+([\w.]+)\s+rootView_?\s*;", t)
        lay.root = resolve(m.group(1), t, path) if m else "android.widget.FrameLayout"
    i = t.find(" bind(")
    body = t[i:] if i >= 0 else t
    includes = {}
    for m in re.finditer(r"\b(\w+)\s+\w+\s*=\s*(\w+)\.bind\(\s*(\w+)\s*\)", body):
        includes[m.group(3)] = m.group(2)
    m = re.search(r"\b([\w.]+)\s+(\w+)\s*=\s*\(\s*\1\s*\)\s*rootView\s*;", body)
    if m and lay.root != "merge":
        lay.root_id = m.group(2)
    for m in re.finditer(r"\bid\s*=\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*;\s*(?:@\w+\s+)?([\w.]+)\s+(\w+)\s*=", body):
        vid, typ, var = m.groups()
        v = {"id": vid, "type": resolve(typ, t, path)}
        if var in includes:
            cls = includes[var]
            inc = bindings_by_class.get(resolve(cls, t, path))
            if inc:
                v["include"] = inc
        lay.add(v)
    return lay


def parse_binding_impl(path, t, base_t, base_path):
    name = binding_layout_name(base_t)
    folder = "layout-large" if path.endswith("LargeImpl.java") else "layout"
    lay = Layout(name, folder)
    lay.sources.append(path)
    types = {}
    for m in re.finditer(r"\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]", t):
        types[int(m.group(2))] = resolve(m.group(1), t, path)
    ids = {}
    for m in re.finditer(r"sViewsWithIds\.put\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*,\s*(\d+)\s*\)", t):
        ids[int(m.group(2))] = m.group(1)
    lay.root = types.get(0, "android.widget.FrameLayout")
    lay.root_tag = f"{folder}/{name}_0"
    for i in sorted(set(types) | set(ids)):
        if i == 0:
            continue
        v = {"type": types.get(i, "android.view.View")}
        if i in ids:
            v["id"] = ids[i]
        else:
            v["tag"] = f"binding_{i}"
        lay.add(v)
    return lay


def parse_data_binding_base(path, t):
    """An abstract data-binding class with no Impl: its fields name the views (camel ids)."""
    name = binding_layout_name(t)
    lay = Layout(name)
    lay.sources.append(path)
    m = re.search(r"ViewDataBinding\s*\{(.*?)\bpublic\s+\w+\s*\(", t, re.S)
    fields = re.findall(r"public\s+final\s+([\w.]+)\s+(\w+)\s*;", m.group(1) if m else t)
    lay.root = "android.widget.FrameLayout"
    lay.root_tag = f"layout/{name}_0"
    for typ, var in fields:
        lay.add({"id": var, "type": resolve(typ, t, path)})
    return lay


def collect_binding_layouts():
    files = [p for p in all_sources() if p.endswith("Binding.java")
             or re.search(r"Binding\w*Impl\.java$", p)]
    by_class = {}
    for p in files:
        if p.endswith("Binding.java"):
            t = source(p)
            n = binding_layout_name(t)
            if n:
                by_class[package_of(t) + "." + os.path.basename(p)[:-5]] = n
    layouts = {}
    for p in files:
        t = source(p)
        if not p.endswith("Binding.java"):
            m = re.search(r"class\s+\w+\s+extends\s+([\w.]+)", t)
            if not m:
                continue
            fq = resolve(m.group(1), t, p)
            bp = os.path.join(SRC, *fq.split(".")) + ".java"
            if not os.path.exists(bp) or not binding_layout_name(source(bp)):
                continue
            lay = parse_binding_impl(p, t, source(bp), bp)
        else:
            if not binding_layout_name(t):
                continue
            if "extends ViewDataBinding" in t:
                impls = glob.glob(p[:-5] + "*Impl.java")
                if impls:
                    continue
                lay = parse_data_binding_base(p, t)
            else:
                lay = parse_view_binding(p, t, by_class)
        key = (lay.folder, lay.name)
        if key in layouts:
            old = layouts[key]
            old.sources += lay.sources
            for v in lay.views:
                old.add(v)
            if old.root != lay.root:
                print(f"  {lay.name}: root {old.root} kept, {lay.root} in {os.path.relpath(p, ROOT)}")
        else:
            layouts[key] = lay
    return layouts


def view_xml(v, parent_kind, prev_id, fill, indent, ids_named):
    simple = v["type"].rsplit(".", 1)[-1]
    tag = "include" if v.get("include") else xml_tag(v["type"])
    a = []
    if v.get("include"):
        a.append(f'layout="@layout/{v["include"]}"')
    if v.get("id"):
        a.append(f'android:id="@+id/{v["id"]}"')
    if v.get("tag"):
        a.append(f'android:tag="{v["tag"]}"')
    helper = simple in HELPERS and parent_kind == "constraint"
    if helper:
        a += ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
        if simple == "Guideline":
            a += ['android:orientation="horizontal"', 'app:layout_constraintGuide_begin="0dp"']
        elif simple == "Barrier":
            a.append('app:barrierDirection="bottom"')
    else:
        w = "wrap_content" if simple in SMALL else "match_parent"
        h = "wrap_content"
        if fill:
            h = "0dp"
        if parent_kind == "constraint" and w == "match_parent":
            w = "0dp"
        a += [f'android:layout_width="{w}"', f'android:layout_height="{h}"']
        if fill and parent_kind == "linear":
            a.append('android:layout_weight="1"')
        if parent_kind == "constraint":
            a.append('app:layout_constraintTop_toBottomOf="@id/%s"' % prev_id if prev_id
                     else 'app:layout_constraintTop_toTopOf="parent"')
            a += ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintEnd_toEndOf="parent"']
            if fill:
                a.append('app:layout_constraintBottom_toBottomOf="parent"')
        elif parent_kind == "relative" and prev_id:
            a.append(f'android:layout_below="@id/{prev_id}"')
        if simple in BUTTONS and v.get("id"):
            a.append(f'android:text="{esc(words(v["id"]))}"')
    sp = " " * indent
    return f"{sp}<{tag}\n" + "".join(f"{sp}    {x}\n" for x in a[:-1]) + f"{sp}    {a[-1]} />\n"


TOP = re.compile(r"(?i)(tool_?bar|title_?bar|title_?layout|top|head|back|status|nav)")
BOTTOM = re.compile(r"(?i)(bottom|foot|confirm|submit|commit|ok$|cancel|sure|btn|button|^bt_|bt$)")


def rank(v):
    n = v.get("id") or ""
    return 0 if TOP.search(n) else 2 if BOTTOM.search(n) else 1


def layout_xml(lay):
    root = lay.root
    full = re.match(r"(activity|fragment|act|frag|a|f|page|fm|ac)_", lay.name) is not None
    views = lay.views
    if lay.order:
        views = sorted(views, key=rank)
    if root == "merge":
        kind = "linear"
    else:
        kind = kind_of(root)
    if kind == "leaf" and views and not root.startswith(("android.", "androidx.", "com.google.")):
        kind = "frame"  # a missing class that holds views is a ViewGroup
    if kind == "leaf" and views:
        print(f"  {lay.name}: root {root} holds no views; {len(views)} dropped")
        views = []
    wrap = kind in ("scroll", "frame") and len(views) > 1
    inner = "linear" if wrap or kind == "scroll" else kind
    if inner == "frame":
        inner = "linear"
    constraint_used = inner == "constraint" or any(v["type"].endswith(("Guideline", "Barrier")) for v in views)
    # one view fills the free height of a full screen
    fill_i = None
    if full and inner in ("linear", "constraint") and root != "merge":
        for i, v in enumerate(views):
            if v["type"].rsplit(".", 1)[-1] in FILL and not v.get("include"):
                fill_i = i
                break
    if inner == "constraint" and fill_i is not None and fill_i != len(views) - 1:
        fill_i = None
    ind = 8 if wrap else 4
    body = ""
    prev = None
    can_chain = all(v.get("id") or v["type"].endswith(HELPERS) for v in views)
    if inner in ("constraint", "relative") and not can_chain:
        wrap, inner, ind = True, "linear", 8
    for i, v in enumerate(views):
        body += view_xml(v, inner, prev, i == fill_i, ind, None)
        if not v["type"].rsplit(".", 1)[-1] in HELPERS:
            prev = v.get("id") or prev
    ns = f' xmlns:android="{A}"'
    if constraint_used:
        ns += ' xmlns:app="http://schemas.android.com/apk/res-auto"'
    out = '<?xml version="1.0" encoding="utf-8"?>\n' + MARK + "\n"
    if root == "merge":
        return out + f"<merge{ns}>\n{body}</merge>\n"
    attrs = [f'android:layout_width="match_parent"',
             f'android:layout_height="{"match_parent" if full else "wrap_content"}"']
    if lay.root_id:
        attrs.insert(0, f'android:id="@+id/{lay.root_id}"')
    if lay.root_tag:
        attrs.append(f'android:tag="{lay.root_tag}"')
    if kind == "linear":
        attrs.append('android:orientation="vertical"')
    head = f"<{xml_tag(root)}{ns}\n" + "".join(f"    {x}\n" for x in attrs[:-1]) + f"    {attrs[-1]}"
    if not views:
        return out + head + " />\n"
    if wrap:
        lh = "match_parent" if kind == "frame" and full else "wrap_content"
        body = ('    <LinearLayout\n        android:layout_width="match_parent"\n'
                f'        android:layout_height="{lh}"\n        android:orientation="vertical">\n'
                + body + "    </LinearLayout>\n")
    return out + head + ">\n" + body + f"</{xml_tag(root)}>\n"


# ---------------------------------------------------------------- files

def generated(path):
    try:
        with open(path, encoding="utf-8", errors="replace") as f:
            return MARK in f.read(400)
    except OSError:
        return False


def clean(sub_glob):
    for p in glob.glob(os.path.join(RES, sub_glob)):
        if generated(p):
            os.remove(p)


def write(rel, text):
    p = os.path.join(RES, rel)
    if os.path.exists(p) and not generated(p):
        return False
    os.makedirs(os.path.dirname(p), exist_ok=True)
    if isinstance(text, bytes):
        open(p, "wb").write(text)
    else:
        open(p, "w", encoding="utf-8").write(text)
    return True


def library_names():
    """(type, name) defined by the libraries' own R.txt."""
    names = set()
    for p in glob.glob(os.path.join(ROOT, "target", "aar", "*", "R.txt")):
        for line in open(p, encoding="utf-8", errors="replace"):
            parts = line.split(" ", 3)
            if len(parts) >= 3:
                names.add((parts[1], parts[2]))
    if not names:
        sys.exit("no target/aar/*/R.txt: run the build once first (mvn -B -o compile)")
    return names


def step_layouts(lib):
    clean("layout*/*.xml")
    layouts = collect_binding_layouts()
    n = 0
    for (folder, name), lay in sorted(layouts.items()):
        if ("layout", name) in lib:
            continue
        if write(f"{folder}/{name}.xml", layout_xml(lay)):
            n += 1
    print(f"layouts from bindings: {n}")
    return layouts


def main():
    steps = sys.argv[1:] or ["layouts"]
    lib = library_names()
    if "layouts" in steps:
        step_layouts(lib)


if __name__ == "__main__":
    main()
