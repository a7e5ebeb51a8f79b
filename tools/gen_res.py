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
    if "." in name and name[0].isupper():  # a nested class: Outer.Inner -> pkg.Outer$Inner
        outer, inner = name.split(".", 1)
        return resolve(outer, t, path) + "$" + inner.replace(".", "$")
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
    sup, _ = super_of(fq)
    if sup:
        return kind_of(sup, seen)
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
    found = [m.groups() for m in re.finditer(r"\bid\s*=\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*;\s*(?:@\w+\s+)?([\w.]+)\s+(\w+)\s*=", body)]
    # the other form: Type var = ViewBindings.findChildViewById(rootView, R.id.x);
    found += [(vid, typ, var) for typ, var, vid in re.findall(
        r"\b([\w.]+)\s+(\w+)\s*=\s*ViewBindings\.findChildViewById\(\s*rootView\s*,\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)", body)]
    for vid, typ, var in found:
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
    # a view with no id: its binding field, the base constructor's parameter at its place in super(...)
    sup = re.search(r"super\(\s*\w+\s*,\s*\w+\s*,\s*\d+\s*((?:,\s*\(\s*[\w.]+\s*\)\s*bindings\[\d+\]\s*)*)\)", t)
    ctor = re.search(r"\(\s*Object\s+\w+\s*,\s*View\s+\w+\s*,\s*int\s+\w+\s*((?:,\s*[\w.]+\s+\w+\s*)*)\)", base_t)
    fields = dict(zip(map(int, re.findall(r"bindings\[(\d+)\]", sup.group(1))), re.findall(r"[\w.]+\s+(\w+)\s*(?=,|$)", ctor.group(1)))) \
        if sup and ctor else {}
    for i in sorted(set(types) | set(ids)):
        if i == 0:
            continue
        v = {"type": types.get(i, "android.view.View")}
        if i in ids:
            v["id"] = ids[i]
        else:
            v["tag"] = f"binding_{i}"
            if i in fields:
                v["field"] = fields[i]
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
    if "$" in tag:
        tag, a = "view", [f'class="{v["type"]}"']
    if v.get("include"):
        a.append(f'layout="@layout/{v["include"]}"')
    if v.get("id"):
        a.append(f'android:id="@+id/{v["id"]}"')
    if v.get("tag"):
        a.append(f'android:tag="{v["tag"]}"')
    if v.get("stub"):
        a.append(f'android:layout="@layout/{v["stub"]}"')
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
        if plain_view(v["type"]) and not v.get("include"):
            # a plain View at wrap_content takes all the room left: a line is 1dp, a dot 8dp square, else 8dp
            h = "1dp" if LINE.search(v.get("id") or "") else "8dp"
            if DOT.search(v.get("id") or ""):
                w = h
        if simple == "MagicIndicator":   # its navigator fills the height it may take: a tab row
            h = "44dp"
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
        if v.get("src"):
            a.append(f'android:src="@drawable/{v["src"]}"')
        if (simple in BUTTONS or v.get("word") and "TextView" in simple) and v.get("id"):
            a.append(f'android:text="{esc(words(v["id"]))}"')
        if v.get("hidden"):
            a.append(f'android:visibility="{v["hidden"]}"')
    sp = " " * indent
    if v.get("word") and "TextView" not in simple:   # an empty group: its word in a child
        return (f"{sp}<{tag}\n" + "".join(f"{sp}    {x}\n" for x in a[:-1]) + f"{sp}    {a[-1]}>\n"
                f'{sp}    <TextView\n{sp}        android:layout_width="wrap_content"\n'
                f'{sp}        android:layout_height="wrap_content"\n{sp}        android:text="{esc(words(v["id"]))}" />\n'
                f"{sp}</{tag}>\n")
    return f"{sp}<{tag}\n" + "".join(f"{sp}    {x}\n" for x in a[:-1]) + f"{sp}    {a[-1]} />\n"


def super_of(fq):
    """The superclass of a project class, fully qualified (None for a class in no file), and
    whether the class measures or draws anything itself."""
    simple = fq.rsplit(".", 1)[-1]
    for ext in (".java", ".kt"):
        p = os.path.join(SRC, *fq.split(".")) + ext
        if os.path.exists(p):
            t = source(p)
            m = (re.search(r"class\s+" + simple + r"\b[^{]*?\bextends\s+([\w.]+)", t, re.S)
                 or re.search(r"class\s+" + simple + r"\b[^{]*?\)\s*:\s*([\w.]+)\s*\(", t, re.S)
                 or re.search(r"class\s+" + simple + r"\b[^{(]*?:\s*([\w.]+)\s*[({,]", t, re.S))
            draws = re.search(r"\b(onDraw|onMeasure|dispatchDraw)\s*\(", t) is not None
            return (resolve(m.group(1), t, p) if m else None), draws
    return None, False


def plain_view(fq, seen=()):
    """A View, or a subclass of it that measures and draws nothing of its own (WsShapeView, a
    shape behind other views): at wrap_content it would take all the room, as a plain View."""
    if fq == "android.view.View":
        return True
    sup, draws = super_of(fq)
    return sup is not None and not draws and fq not in seen and plain_view(sup, seen + (fq,))


LINE = re.compile(r"(?i)(line|divid|diliver|split|interval|needle)")
DOT = re.compile(r"(?i)(dot|point$|red_?cycle)")

CLICK = re.compile(r"\s*\??\.\s*(setOnClickListener|onClick|throttleClick|clickWithTrigger|setOnSingleClickListener)\b")
SHOW = re.compile(r"\s*\??\.\s*(?:(visible|gone|invisible|letVisible|letGone|letInvisible|showView|setVisibility|setEnabled)"
                  r"\s*\(|(visibility|isVisible|isGone|isInvisible|isEnabled)\s*=(?!=))")

TEXT = re.compile(r"\s*\??\.\s*(text\s*=(?!=)|setText\s*\(|append\s*\(|setHint\s*\(|hint\s*=(?!=))")

_users = {}


def binding_users(lay):
    """The files (not bindings) that name the layout's binding class."""
    if not _users:
        for p in all_sources():
            if not p.endswith("Binding.java"):
                for c in set(re.findall(r"\b(\w+Binding)\b", source(p))):
                    _users.setdefault(c, []).append(p)
    return [f for src in lay.sources for f in _users.get(os.path.basename(src)[:-5], [])]


def users_through_includes(lay, layouts, seen=()):
    """The files that name the layout's binding, or the binding of a layout that includes it
    (binding.iTopContainer.wstvScanBtn)."""
    files = binding_users(lay)
    for o in layouts.values():
        if o.name not in seen and any(v.get("include") == lay.name for v in o.views):
            files += [f for f in users_through_includes(o, layouts, seen + (lay.name,)) if f not in files]
    return files


def horizontal(lay, vid):
    """A list the code lays out in a row (its layout manager HORIZONTAL): it takes no room left."""
    for f in binding_users(lay):
        t = source(f)
        for m in re.finditer(r"(?<![\w$])" + vid + r"\s*\??\.\s*(layoutManager\s*=|setLayoutManager\s*\()", t):
            o = re.search(r"HORIZONTAL|VERTICAL", t[m.end():m.end() + 160])
            if o and o.group(0) == "HORIZONTAL":
                return True
    return False


def mark_words(layouts):
    """A TextView or an empty group that the code only makes clickable (a TextView: or shows), and
    never gives text, gets a word (its id's), so that it has a size and says what it is; one that
    the code shows is hidden until then, and so is a plain View (a mask, a dot) the code only shows."""
    for lay in layouts.values():
        if lay.root_tag or not lay.sources:   # data binding: its expressions may set text
            continue
        files = users_through_includes(lay, layouts)
        for v in lay.views:
            simple = v["type"].rsplit(".", 1)[-1]
            plain = plain_view(v["type"])
            if not v.get("id") or v.get("include") or simple in BUTTONS or not (plain or "TextView" in simple or v["type"].startswith(
                    ("android.", "androidx.")) and kind_of(v["type"]) in ("linear", "relative", "frame", "constraint")):
                continue
            acts = set()
            for f in files:
                t = source(f)
                for m in refs_in(t, v["id"]):   # the id, or its binding's field (wstv_try_btn: wstvTryBtn)
                    after, before = t[m.end():m.end() + 80], t[max(0, m.start() - 40):m.start()]
                    if CLICK.match(after):
                        acts.add("click")
                    elif TEXT.match(after):
                        acts.add("text")
                    elif SHOW.match(after):
                        acts.add("show")
                        if re.match(r"\s*\??\.\s*(visible|letVisible|showView|isVisible\s*=\s*(?!false))\b|[^\n]*\bVISIBLE", after):
                            acts.add("shown")
                        if re.match(r"\s*\??\.\s*invisible\b|[^\n]*\bINVISIBLE", after):
                            acts.add("invisible")
                    elif re.match(r"\s*(==|!=|->)", after) or re.search(r"(==|!=)\s*[\w.]*$", before):
                        acts.add("compare")
                    else:
                        acts.add("other")
            if plain:
                if acts and acts <= {"show", "shown", "invisible"} and "shown" in acts:
                    v["hidden"] = "invisible" if "invisible" in acts else "gone"
            elif ("TextView" in simple and "click" in acts and "text" not in acts   # whatever else it gets
                  or not acts & {"other", "text"} and ("click" in acts or "show" in acts and "TextView" in simple)):
                v["word"] = True
                if "shown" in acts:   # the code shows it: hidden till then
                    v["hidden"] = "invisible" if "invisible" in acts else "gone"


TOP = re.compile(r"(?i)(tool_?bar|title_?bar|title_?layout|top|head|back|status|nav)")
BOTTOM = re.compile(r"(?i)(bottom|foot|confirm|submit|commit|ok$|cancel|sure|btn|button|^bt_|bt$)")


def rank(v):
    n = v.get("id") or ""
    return 0 if TOP.search(n) else 2 if BOTTOM.search(n) else 1


def merge_parent_kind(lay):
    """A <merge> layout that a custom view inflates into itself (BookShelfEntranceView, a
    ConstraintLayout) lays its views out as that view does: chained one under another in a
    ConstraintLayout or RelativeLayout, not piled at its top; else as a LinearLayout's."""
    cls = os.path.basename(lay.sources[0])[:-5] if lay.sources else None
    for f in binding_users(lay) if cls else ():
        if re.search(cls + r"\s*\.\s*inflate\s*\([^;\n]*\bthis\b", source(f)):
            k = kind_of(os.path.relpath(f, SRC).rsplit(".", 1)[0].replace(os.sep, "."))
            if k in ("constraint", "relative") and all(v.get("id") for v in lay.views):
                return k
    return "linear"


# ---------------------------------------------------------------- groups that hold their views

GROUP_WORDS = {"layout", "lay", "ly", "ll", "rl", "cl", "fl", "container", "parent", "view", "click", "bg", "root",
               "box", "wrap", "wrapper", "group", "area", "panel", "item", "content", "card", "v"}
LEAD_WORDS = {"tv", "iv", "img", "cl", "ll", "rl", "fl", "cb", "rb", "et", "btn", "bt", "rv", "v", "vp", "sb", "pb",
              "ib", "sc", "aciv", "actv", "acet", "wstv", "wsiv", "wsll", "wsfl", "wscl", "wsrl", "layout", "text"}
LISTY = ("RecyclerView", "ListView", "GridView", "ViewPager", "ViewPager2", "WebView")
TITLE_BAR = re.compile(r"(TopToolBar|ToolBar|Toolbar|TitleBar)$")
IMAGE = re.compile(r"(ImageView|ImageButton|CoverView)$")
LOADS = (r"(?<![\w$]){n}\b\s*\)*\s*\??\.\s*load\s*\(",                                   # x.load(url)
         r"\binto\s*\(\s*(?:[\w.?!]*\.)?(?:getView\s*(?:<[\w.]+>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.)?{n}\b",   # Glide ... .into(x)
         r"\b(?:GlideUtils?|ImageLoader\w*|GlideApp)\s*\.\s*\w+\s*\([^;\n]*[\s,(.]{n}\s*[,)]")   # GlideUtil.loadImage(c, url, x)
_layout_files = {}


def toks(name):
    return [t for t in snake(name).split("_") if t]


def camel(name):
    return re.sub(r"_(\w)", lambda m: m.group(1).upper(), name)


def layout_users(lay):
    """The files that use the layout: its binding's users (a data binding's by its base class) and
    the files that name R.layout.<name>."""
    if not _layout_files:
        binding_users(lay)
        for p in all_sources():
            if not p.endswith("Binding.java"):
                for n in set(re.findall(r"\bR\.layout\.(\w+)", source(p))):
                    _layout_files.setdefault(n, []).append(p)
    out = [f for src in lay.sources
           for f in _users.get(re.sub(r"(Large)?Impl$", "", os.path.basename(src)[:-5]), [])]
    return list(dict.fromkeys(out + _layout_files.get(lay.name, []) + getattr(lay, "users", [])))


def refs_in(t, vid):
    """Where text t names view vid (as its id or its binding field)."""
    return re.finditer(r"(?<![\w$])(" + "|".join(sorted({vid, camel(vid)})) + r")\b", t)


def blocks(t):
    """(start, end) of each {...} block in t."""
    out, stack = [], []
    for m in re.finditer(r'"(?:\\.|[^"\\\n])*"|[{}]', t):
        c = m.group(0)
        if c == "{":
            stack.append(m.start())
        elif c == "}" and stack:
            out.append((stack.pop(), m.end()))
    return out


def acts_of(lay, files):
    """id -> set of what the code does to the view: click, show."""
    acts = {}
    for f in files:
        t = source(f)
        for v in lay.views:
            vid = v.get("id")
            if not vid:
                continue
            for m in refs_in(t, vid):
                after = t[m.end():m.end() + 80]
                if act_at(t, m) == "click" or re.match(r"\s*(->|:)", after) and re.search(r"(case\s+|R\.id\.)$", t[max(0, m.start() - 12):m.start()]):
                    acts.setdefault(vid, set()).add("click")
                elif act_at(t, m) == "show" or re.search(r"(letVisible|letGone|letInvisible|setGone|setVisible)\s*\([^()]*$", t[max(0, m.start() - 40):m.start()]):
                    acts.setdefault(vid, set()).add("show")
                elif re.search(r"(addOnClickListener|addChildClickViewIds|setOnClickListener)\s*\([^()]*$", t[max(0, m.start() - 60):m.start()]):
                    acts.setdefault(vid, set()).add("click")
            for m in refs_in(t, vid):
                if re.match(r"\s*\)*\s*\??\.\s*(layoutParams|getLayoutParams|setLayoutParams|background\s*=|setBackground\w*)\b", t[m.end():m.end() + 40]):
                    acts.setdefault(vid, set()).add("size")   # sized or styled: a card
                if re.search(r"(addView|removeAllViews|removeView|getChildAt|childCount|getChildCount)\b", t[m.end():m.end() + 40]) \
                        or re.search(r"\b(replace|add)\s*\(\s*(?:[\w.]+\.)?R\.id\.$", t[max(0, m.start() - 40):m.start()]):
                    acts.setdefault(vid, set()).add("holds")   # the code fills it itself
    return acts


def is_group(v):
    fq = v["type"]
    simple = fq.rsplit(".", 1)[-1]
    if not v.get("id") or v.get("include") or simple in FILL or simple in HELPERS:
        return False
    if kind_of(fq) not in ("linear", "constraint", "relative", "frame"):
        return False
    for ext in (".java", ".kt"):   # a view of the project's that inflates its own layout holds no others
        p = os.path.join(SRC, *fq.split(".")) + ext
        if os.path.exists(p) and re.search(r"\bR\.layout\.|\binflate\s*\(", source(p)):
            return False
    return True


def act_at(t, m):
    """What the code does to the view named at match m of text t: click, show or None."""
    a = re.sub(r"^\s*\)+", "", t[m.end():m.end() + 80])
    if CLICK.match(a):
        return "click"
    if SHOW.match(a) or re.match(r"\s*\??\.\s*setVisible\s*\(", a):
        return "show"
    return None


def members_by_block(lay, g, files, names, groups):
    """The views that the code binds in the block where it acts on group g: not a view it shows or
    hides there with g (it stands beside g), nor a view it clicks there (its own target), nor a list
    unless the block is a branch (if, else, when) that shows the group. A block that shows other
    views as well as g, or clicks another group, is the screen's set-up, not the group's, and so is
    one that only shows g, unless it is a branch of its own."""
    out = set()
    for f in files:
        t = source(f)
        bl = None
        for m in refs_in(t, g):
            if not act_at(t, m):
                continue
            bl = bl or blocks(t)
            inner = [b for b in bl if b[0] < m.start() < b[1]]
            if not inner:
                continue
            s, e = max(inner)
            body = t[s:e]
            acts = {}
            for vid in names + [g]:
                for r in refs_in(body, vid):
                    acts.setdefault(vid, set()).add(act_at(body, r))
            mine = acts.get(g, set())
            if "show" in mine and any("show" in a for o, a in acts.items() if o != g and not LINE.search(o)) \
                    or "click" in mine and any("click" in a for o, a in acts.items() if o != g and o in groups):
                continue
            branch = "show" in mine and re.search(r"(\bif\s*\([^{};]*\)|\belse|->)\s*$", t[max(0, s - 200):s])
            if mine == {"show"} and not branch:
                continue   # a group shown, not in a branch of its own: the block tells nothing of it
            for vid, a in acts.items():
                simple = byid_type(lay, vid)
                if vid == g or "show" in mine and "show" in a or "click" in a and vid not in groups \
                        or simple.endswith(REFRESH) or simple.endswith(LISTY) and not branch:
                    continue
                out.add(vid)
    return out


REFRESH = ("SmartRefreshLayout", "SwipeRefreshLayout", "NestedScrollView", "ScrollView")


def byid_type(lay, vid):
    return next((v["type"].rsplit(".", 1)[-1] for v in lay.views if v.get("id") == vid), "")


def stem(gid):
    """A group's name less its group words: helper_click_layout -> helper, layout_patriarch -> patriarch."""
    t = toks(gid)
    while len(t) > 1 and t[0] in LEAD_WORDS | GROUP_WORDS:
        t = t[1:]
    while t and t[-1] in GROUP_WORDS:
        t = t[:-1]
    return t


def members_by_name(gid, names, leaves, ends=False):
    """The views whose names start with the group's (cpIcon for copyContainer too), and (leaves) a
    view whose name is where the group's starts (addressTv for address_mananger); with ends, the
    leaves whose names end with it (tvSeeAll for clAll)."""
    t = stem(gid)
    if not t:
        return set()
    if ends:
        return {i for i in leaves if i in names and len(toks(i)) > len(t) and toks(i)[-len(t):] == t}

    def core(i, trail=False):
        c = toks(i)
        while len(c) > 1 and c[0] in LEAD_WORDS:
            c = c[1:]
        while trail and len(c) > 1 and c[-1] in TYPE_WORDS:
            c = c[:-1]
        return c

    def short(a, b):   # cp for copy: b's first letter and a subsequence of it
        return len(a) > 1 and a != b and a[0] == b[0] and re.fullmatch(".*?".join(a) + ".*", b)
    return {i for i in names if core(i)[:len(t)] == t or toks(i)[:len(t)] == t
            or len(core(i)) > len(t) and short(core(i)[0], t[0]) and core(i)[1:len(t)] == t[1:]
            or i in leaves and len(core(i, True)) < len(t) and t[:len(core(i, True))] == core(i, True)}


TYPE_WORDS = {"tv", "iv", "img", "image", "icon", "text", "txt", "label", "btn", "button", "view", "lv"}


def nest(lay, views):
    """A group that the code clicks, shows or hides holds the views that belong to it: those whose
    names start with its name (helper_click_layout: helper_icon, helper_name_tv), an item's card
    (bgLayout, bg, itemLayout, contentLayout) the item's other views, and the views that the code
    binds in the block where it acts on the group. Returns the top-level views (title bars first)
    and each group's children."""
    files = layout_users(lay)
    acts = acts_of(lay, files) if files else {}
    full = re.match(r"(activity|fragment|act|frag|a|f|page|fm|ac)_|(.*_)?(activity|fragment)(_|$)", lay.name) is not None
    srl = any(v["type"] == SRL for v in views)
    order = [v.get("id") for v in views]

    def can_hold(v):
        simple = v["type"].rsplit(".", 1)[-1]
        return v.get("id") and v.get("id") != lay.root_id and simple not in HELPERS and not simple.endswith(REFRESH) \
            and simple != "ViewStub" and not (srl and simple.endswith(LISTY)) and not TITLE_BAR.search(v["type"])

    ids = {v["id"]: v for v in views if can_hold(v)}
    groups = {v["id"] for v in views if is_group(v)}
    leaves = {i for i in ids if i not in groups and not byid_type(lay, i).endswith(LISTY)}
    claims = {}
    for g in views:
        gid = g.get("id")
        if gid not in groups or gid == lay.root_id or "holds" in acts.get(gid, ()) \
                or not acts.get(gid, set()) & ({"click", "show", "size"} if not stem(gid) else {"click", "show"}):
            continue
        row = acts[gid] & {"click", "show"} == {"click"}
        names = [i for i in ids if i != gid and not (row and ids[i]["type"].endswith(LISTY))
                 and not (ids[i]["type"] == "android.view.View" and LINE.search(i))
                 and (lay.order or order.index(i) > order.index(gid))]   # in the layout's own order: after it
        if not stem(gid):   # an item's card
            got = set(names) if not full else set()
        else:
            # by name a group the code shows holds the rows it clicks, never the other way round
            by_name = [i for i in names if i not in groups or not acts.get(i, set()) & {"click", "show"}
                       or "show" in acts[gid] and "show" not in acts[i]]
            got = (members_by_name(gid, by_name, set()) or members_by_block(lay, gid, files, names, groups)
                   or members_by_name(gid, names, leaves) or members_by_name(gid, names, leaves, True))
        if got:
            claims[gid] = got
    # two groups that claim each other: a card, else the larger, holds the other
    for a in list(claims):
        for b in list(claims):
            if a != b and b in claims[a] and a in claims[b]:
                small = a if (bool(stem(a)), len(claims[a]), a) > (bool(stem(b)), len(claims[b]), b) else b
                claims[small].discard(b if small == a else a)
    parent = {}

    def above(x):
        while x in parent:
            x = parent[x]
            yield x
    for gid in sorted(claims, key=lambda k: (len(claims[k]), k)):
        for i in claims[gid]:
            if i not in parent and gid not in {i, *above(gid)}:
                parent[i] = gid
    # a view whose layout params the code casts (layoutParams as ConstraintLayout.LayoutParams) stays
    # in a parent of that kind
    need = {}
    for f in files:
        t = source(f)
        for m in re.finditer(r"\bas\??\s*(\w+)\.LayoutParams|\(\s*(\w+)\.LayoutParams\s*\)", t):
            near = [(r.start(), v["id"]) for v in views if v.get("id") for r in refs_in(t[max(0, m.start() - 150):m.start()], v["id"])]
            if near:
                need[max(near)[1]] = {"ConstraintLayout": "constraint", "LinearLayout": "linear", "RelativeLayout": "relative",
                                      "FrameLayout": "frame"}.get(m.group(1) or m.group(2), "leaf")
    while True:
        kids = {}
        for v in views:
            if v.get("id") in parent:
                kids.setdefault(parent[v["id"]], []).append(v)
        held = {}
        for gid, sub in kids.items():
            gk = kind_of(next(v["type"] for v in views if v.get("id") == gid))
            held[gid] = "linear" if gk == "frame" and len(sub) > 1 or gk in ("constraint", "relative") \
                and not all(x.get("id") for x in sub) else gk
        wrong = [i for i in parent if need.get(i, "leaf") != "leaf" and need[i] != held[parent[i]]]
        if not wrong:
            break
        for i in wrong:
            del parent[i]
    for v in views:
        if v.get("id") in kids:
            v.pop("word", None)
    # a group the code clicks that holds nothing (a custom layout too) shows its id's word
    for v in views:
        if v.get("id") in groups and v["id"] not in kids and acts.get(v["id"], set()) & {"click", "holds"} == {"click"}:
            v["word"] = True
    # a row's text that the code never names is the layout's own: it shows its id's word
    named = set()
    for f in files:
        named |= {v["id"] for v in views if v.get("id") in parent and any(True for _ in refs_in(source(f), v["id"]))}
    for v in views:
        if v.get("id") in parent and v["id"] not in named and "TextView" in v["type"] and not lay.root_tag:
            v["word"] = True
    top = [v for v in views if v.get("id") not in parent]
    bars = [v for v in top if TITLE_BAR.search(v["type"])]
    if bars:
        first = [v for v in top if re.search(r"(?i)status_?bar", v.get("id") or "")
                 and top.index(v) < top.index(bars[0])]
        top = first + bars + [v for v in top if v not in bars and v not in first]
    return top, kids


def image_size(v, files):
    """An ImageView the code loads a picture into gets a size, so that a picture from the back end
    keeps its row's size: an icon 32dp, an avatar 48dp, a cover 72x96dp, a banner or background
    the width by 120dp, else 48dp."""
    vid = v.get("id")
    if not vid or not IMAGE.search(v["type"]):
        return None
    names = "(?:" + "|".join(sorted({vid, camel(vid)})) + ")"
    if not any(re.search(rx.format(n=names), source(f)) for f in files for rx in LOADS):
        return None
    n = vid.lower()
    if re.search(r"(icon|logo|tag|label|badge|arrow|flag|mark|vip|status)", n):
        return "32dp", "32dp"
    if re.search(r"(avatar|head|portrait|user|face)", n):
        return "48dp", "48dp"
    if re.search(r"(cover|book)", n):
        return "72dp", "96dp"
    if re.search(r"(banner|bg|background|ad$|ad_|poster|top)", n):
        return None, "120dp"
    return "48dp", "48dp"


PH = "ph_"
SETS = re.compile(r"\s*\)*\s*\??\.\s*(setImage\w*|setBackground\w*|background\s*=|image\w*\s*=|load\w*|apply|also|let|run)\b")


FIND = r"findViewById\s*(?:<[^>]*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.{n}\b"
_found = {}


def filled(name, files, trace=True, others=()):
    """Whether the code may set the image view's picture: a setter, a loader, or the view handed to a
    call (a helper, a binding adapter) or a scope function; also a getView(R.id.x) of an adapter,
    and the variable that a findViewById(R.id.x) gives it to in a file that inflates none of the
    other layouts that hold an x."""
    if not _found:
        for p in all_sources():
            if not re.search(r"Binding\w*\.java$", p):
                for m in re.finditer(FIND.format(n=r"(\w+)"), source(p)):
                    _found.setdefault(m.group(1), []).append(p)
    for f in _found.get(name, []) if trace else ():
        t = source(f)
        if f not in files and set(re.findall(r"\bR\.layout\.(\w+)", t) + [snake(b) for b in re.findall(r"\b(\w+)Binding\b", t)]) & set(others):
            continue
        for m in re.finditer(FIND.format(n=name), t):
            var = re.search(r"(\w+)\s*(?::\s*[\w.<>?]+\s*)?=\s*(?:\(\s*[\w.]+\s*\)\s*)?(?:[\w.]+\.)?$", t[max(0, m.start() - 80):m.start()])
            if not var or filled(var.group(1), [f], False):
                return True
    if any(re.search(rx.format(n="(?:" + "|".join(sorted({name, camel(name)})) + ")"), source(f)) for f in files for rx in LOADS):
        return True
    for f in files:
        t = source(f)
        for m in refs_in(t, name):
            before = t[max(0, m.start() - 60):m.start()]
            if SETS.match(t, m.end()) or re.search(r"\bwith\s*\(\s*[\w.]*$", before) \
                    or re.search(r"(setImage\w*|setBackground\w*|getView\s*(<[\w.]+>)?)\s*\(\s*(?:[\w.]+\.)?R\.id\.$", before):
                return True
            if re.search(r"[(,]\s*(?:[\w.]+\.)?$", before) and re.match(r"\s*[,)]", t[m.end():]) \
                    and not re.search(r"(Click\w*|onClick|(?i:visible|gone|invisible)|setVisibility|Ids|findViewById\s*(<[^>]*>)?)\s*\([^()]*$", before):
                return True
    return False


def mark_images(layouts):
    """An ImageView the code clicks, shows or hides, and loads no picture into, gets a placeholder
    of its own (ph_<id>: one solid shape with a size): with no picture at wrap_content it is 0x0.
    So does one that nothing fills (no setter, loader or helper takes it), that its art shows."""
    holders = {}
    for lay in layouts.values():
        for v in lay.views:
            holders.setdefault(v.get("id"), set()).add(lay.name)
    for lay in layouts.values():
        files = list(dict.fromkeys(layout_users(lay) + users_through_includes(lay, layouts)))
        acts = acts_of(lay, files)
        for v in lay.views:
            name = v.get("id") or v.get("field")
            others = holders.get(v.get("id"), set()) - {lay.name}
            if not IMAGE.search(v["type"]) or v.get("include") or not name or image_size(v, files):
                continue
            if acts.get(v.get("id"), set()) & {"click", "show"} or not filled(name, files + [f for f in lay.sources if f.endswith("Impl.java")], others=others):
                v["src"] = PH + snake(name)


def render(lay, views, kids, kind, fill_i, ind, files):
    """The views' XML, each group with the views it holds."""
    body, prev = "", None
    for i, v in enumerate(views):
        x = view_xml(v, kind, prev, i == fill_i, ind, None)
        size = image_size(v, files)
        if size:
            w, h = size
            w = w or ("0dp" if kind == "constraint" else "match_parent")
            x = re.sub(r'android:layout_width="[^"]*"', f'android:layout_width="{w}"', x, 1)
            x = re.sub(r'android:layout_height="wrap_content"', f'android:layout_height="{h}"', x, 1)
        sub = kids.get(v.get("id"))
        if sub:
            sp = " " * ind
            gk = kind_of(v["type"])
            wrap = gk == "frame" and len(sub) > 1 or gk in ("constraint", "relative") and not all(s.get("id") for s in sub)
            inner = "linear" if wrap or gk == "frame" else gk
            if gk == "linear":
                x = x[:-4] + f'\n{sp}    android:orientation="vertical" />\n'
            inside = render(lay, sub, kids, inner, None, ind + (8 if wrap else 4), files)
            if wrap:
                inside = (f'{sp}    <LinearLayout\n{sp}        android:layout_width="match_parent"\n'
                          f'{sp}        android:layout_height="wrap_content"\n{sp}        android:orientation="vertical">\n'
                          + inside + f"{sp}    </LinearLayout>\n")
            tag = re.match(r"\s*<([\w.$]+)", x).group(1)
            x = x[:-4] + ">\n" + inside + f"{sp}</{tag}>\n"
        body += x
        if not v["type"].rsplit(".", 1)[-1] in HELPERS:
            prev = v.get("id") or prev
    return body


def bare_layout_xml(lay):
    root = lay.root
    full = re.match(r"(activity|fragment|act|frag|a|f|page|fm|ac)_|(.*_)?(activity|fragment)(_|$)", lay.name) is not None
    views = lay.views
    if lay.order:
        views = sorted(views, key=rank)
    views, kids = nest(lay, views)
    if root == "merge":
        kind = merge_parent_kind(lay)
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
            if v["type"].rsplit(".", 1)[-1] in FILL and not v.get("include") and not (v.get("id") and horizontal(lay, v["id"])):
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
    body = render(lay, views, kids, inner, fill_i, ind, layout_users(lay))
    ns = f' xmlns:android="{A}"'
    if constraint_used or "app:" in body:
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


# ---------------------------------------------------------------- what the code names

OWN_R = {"com.syvora.shape", "androidx.recyclerview", "androidx.lifecycle.runtime",
         "com.yy.mobile.rollingtextview", "com.taltarex.notchfit"}
REF = re.compile(r"(?<![\w])((?:[a-z]\w*\.)+)?R\.(\w+)\.`?(\w+)")



SRL = "com.scwang.smart.refresh.layout.SmartRefreshLayout"
LISTS = ("androidx.recyclerview.widget.RecyclerView", "com.evvitec.helper53.widget.VpSwipeRecyclerView",
         "androidx.core.widget.NestedScrollView", "ScrollView", "ListView")


def layout_xml(lay):
    """The layout with its lists usable: a pull-to-refresh layout holds the list beside it (taking
    the list's sizes, unless it takes the room left itself), and a RecyclerView the code gives no
    layout manager gets a linear one."""
    s = bare_layout_xml(lay)
    m = re.search(r"( *)<" + re.escape(SRL) + r"\s([^>]*?)\s*/>\n", s)
    lm = None
    for tag in LISTS if m else ():
        lm = re.search(r"\n(" + m.group(1) + r")<(" + re.escape(tag) + r")\s([^>]*?)\s*/>\n", s)
        if lm:
            break
    if lm:
        ind = m.group(1)
        srl_id = re.search(r'android:id="@\+id/([^"]+)"', m.group(2)).group(1)
        list_id = re.search(r'android:id="@\+id/([^"]+)"', lm.group(3)).group(1)
        # the sizes of the one of the two that takes the room left (0dp), else the list's
        sized = m.group(2) if 'layout_height="0dp"' in m.group(2) else lm.group(3)
        lattrs = [a for a in re.findall(r'[\w:]+="[^"]*"', sized) if not a.startswith("android:id=")]
        s = s.replace(lm.group(0)[1:], "", 1)
        new = (f'{ind}<{SRL}\n{ind}    android:id="@+id/{srl_id}"' + "".join(f"\n{ind}    {a}" for a in lattrs)
               + f'>\n{ind}    <{lm.group(2)}\n{ind}        android:id="@+id/{list_id}"\n'
               f'{ind}        android:layout_width="match_parent"\n{ind}        android:layout_height="match_parent" />\n'
               f"{ind}</{SRL}>\n")
        s = s.replace(m.group(0), new, 1).replace(f'"@id/{list_id}"', f'"@id/{srl_id}"')

    def manager(t):
        if "layoutManager" in t.group(0):
            return t.group(0)
        return re.sub(r'(android:id="@\+id/[^"]+")', r"\1\n" + t.group(1)
                      + '    app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"', t.group(0), 1)
    s2 = re.sub(r"( *)<[\w.]*RecyclerView\b[^>]*>", manager, s)
    if s2 != s and "xmlns:app=" not in s2:
        s2 = s2.replace(f' xmlns:android="{A}"', f' xmlns:android="{A}" xmlns:app="http://schemas.android.com/apk/res-auto"', 1)
    return s2


def library_packages():
    out = set()
    for p in glob.glob(os.path.join(ROOT, "target", "aar", "*", "AndroidManifest.xml")):
        m = re.search(r'package="([^"]+)"', open(p, encoding="utf-8", errors="replace").read())
        if m:
            out.add(m.group(1))
    return out


def part_of(pkg):
    last = pkg.rsplit(".", 1)[-1]
    return {"online53": "app", "res": "wszsres"}.get(last, last)


def code_refs(libpk):
    """(type, name) -> (R package, [files]) for the app's own R packages (own R.java ones too)."""
    refs = {}
    for p in all_sources():
        t = source(p)
        own = package_of(t)
        imp = imports_of(t)
        for m in REF.finditer(t):
            q, typ, name = m.groups()
            if q:
                pk = q[:-1]
            elif "R" in imp:
                pk = imp["R"][:-2]
            else:
                pk = own
            if pk == "android" or pk in libpk or pk.startswith("android."):
                continue
            if typ == "Id":
                typ = "id"
            refs.setdefault((typ, name), (pk, []))[1].append(p)
    return refs


def defined_in_res(skip_generated=True):
    """(type, name) the hand-written res files define, and the ids/layouts all layouts define."""
    names = set()
    for p in glob.glob(os.path.join(RES, "*", "*")):
        folder = os.path.basename(os.path.dirname(p)).split("-")[0]
        base = os.path.basename(p).split(".")[0]
        gen = generated(p)
        if folder != "values":
            if not (gen and skip_generated and folder not in ("layout",)):
                names.add((folder, base))
            if folder == "layout" and p.endswith(".xml"):
                for m in re.finditer(r'"@\+id/([\w.]+)"', open(p, encoding="utf-8").read()):
                    names.add(("id", m.group(1).replace(".", "_")))
            continue
        if gen and skip_generated:
            continue
        t = open(p, encoding="utf-8").read()
        for m in re.finditer(r"<(\w[\w-]*)\s+[^>]*?name=\"([^\"]+)\"", t):
            tag, name = m.groups()
            typ = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable",
                   "item": None, "enum": "id", "flag": "id"}.get(tag, tag)
            if tag == "item":
                mm = re.search(r'type="(\w+)"', m.group(0))
                typ = mm.group(1) if mm else None
            if typ:
                names.add((typ, name.replace(".", "_")))
    return names


def own_r_styleables():
    """Styleables of the first commit's R.java files: name -> [attr in index order]."""
    out = {}
    for pk in OWN_R:
        p = os.path.join(SRC, *pk.split(".")) + "/R.java"
        if not os.path.exists(p):
            continue
        t = source(p)
        m = re.search(r"class styleable\s*\{(.*)", t, re.S)
        if not m:
            continue
        body = m.group(1)
        for a in re.finditer(r"int\[\]\s+(\w+)\s*=", body):
            out[a.group(1)] = []
        for f in re.finditer(r"int\s+(\w+)\s*=\s*(\d+)\s*;", body):
            full, idx = f.group(1), int(f.group(2))
            st = max((s for s in out if full.startswith(s + "_")), key=len, default=None)
            if st:
                out[st].append((idx, full[len(st) + 1:]))
    return {k: [a for i, a in sorted(v)] for k, v in out.items()}


ATTR_FORMATS = [
    (r"getColorStateList", "color|reference"), (r"getColor", "color"),
    (r"getDimension\w*|getLayoutDimension", "dimension"), (r"getBoolean", "boolean"),
    (r"getInt|getInteger", "integer"), (r"getFloat", "float"), (r"getFraction", "fraction"),
    (r"getString|getText|getNonResourceString", "string"),
    (r"getDrawable|getResourceId|getTextArray", "reference"),
    (r"peekValue|getValue|getType|hasValue", "reference|color"),
]


def attr_formats():
    """attr name -> set of formats, from how the code reads each styleable index."""
    fm = {}
    for p in all_sources():
        t = source(p)
        for m in re.finditer(r"\.(\w+)\s*\(\s*(?:[\w.]+\.)?R\.styleable\.(\w+)", t):
            call, full = m.groups()
            for rx, f in ATTR_FORMATS:
                if re.fullmatch(rx, call):
                    fm.setdefault(full, set()).update(f.split("|"))
                    break
        # a helper that takes the TypedArray and the index (getAttrAsDrawable(array, R.styleable.X))
        for m in re.finditer(r"\b(\w+)\s*\(\s*\w+\s*,\s*(?:[\w.]+\.)?R\.styleable\.(\w+)", t):
            call, full = m.groups()
            if not any(re.fullmatch(rx, call) for rx, f in ATTR_FORMATS):
                fm.setdefault(full, set()).update(("reference", "color"))
    return fm


ENUMS = {"shapeGradientOrientation": ["TOP_BOTTOM", "TR_BL", "RIGHT_LEFT", "BR_TL", "BOTTOM_TOP",
                                      "BL_TR", "LEFT_RIGHT", "TL_BR"]}


def color_for(name):
    n = name.lower()
    for g in reversed(n.split("_")[1:]):
        if re.fullmatch(r"[0-9a-f]+", g):
            if len(g) in (6, 8):
                return "#" + g.upper()
            if len(g) == 3:
                return "#" + "".join(c * 2 for c in g).upper()
            return "#" + (g * 6)[:6].upper()
    for key, c in (("transparent", "#00000000"), ("white", "#FFFFFF"), ("black", "#000000"),
                   ("shadow", "#33000000"), ("red", "#E53935"), ("fail", "#E53935"), ("error", "#E53935"),
                   ("green", "#43A047"), ("fine", "#43A047"), ("success", "#43A047"), ("excel", "#1E88E5"),
                   ("exl", "#1E88E5"), ("blue", "#1E88E5"), ("orange", "#FB8C00"), ("yellow", "#FDD835"),
                   ("gray", "#999999"), ("grey", "#999999"), ("unclick", "#666666"), ("click", "#1E88E5"),
                   ("accent", "#FF5722"), ("primary", "#2196F3"), ("main_start", "#42A5F5"),
                   ("main_end", "#1565C0"), ("main", "#2196F3"), ("second", "#FF9800"),
                   ("divider", "#E0E0E0"), ("bg", "#F5F5F5"),
                   ("background", "#F5F5F5"), ("text", "#333333"), ("title", "#333333")):
        if key in n:
            return c
    h = zlib.crc32(name.encode()) & 0xFFFFFF
    r, g, b = (h >> 16) & 0xFF, (h >> 8) & 0xFF, h & 0xFF
    r, g, b = (64 + r // 2, 64 + g // 2, 64 + b // 2)   # mid tones: readable on white and on black
    return f"#{r:02X}{g:02X}{b:02X}"


def dimen_for(name):
    m = re.search(r"(?:^|_)(dp|sp|px|dimen|d|m)_?(\d+(?:_\d+)?)(dp|sp|px)?$", name)
    if m:
        unit = m.group(3) or ("sp" if m.group(1) == "sp" else "px" if m.group(1) == "px" else "dp")
        return m.group(2).replace("_", ".") + unit
    m = re.search(r"(\d+)(dp|sp|px)?$", name)
    if m:
        return m.group(1) + (m.group(2) or "dp")
    n = name.lower()
    if "text" in n or "size" in n or "font" in n:
        return "14sp"
    if "height" in n:
        return "48dp"
    if "width" in n:
        return "160dp"
    if "margin" in n or "padding" in n or "offset" in n:
        return "12dp"
    return "16dp"


def string_args(name):
    """How many format arguments the code passes with R.string.name (0 if none)."""
    most = 0
    rx = re.compile(r"(?:getString|String\.format|\.format)\s*\(\s*(?:[\w.]+\.)?(?:getString\s*\(\s*)?(?:[\w.]+\.)?R\.string\." + name + r"\b")
    for p in _string_files.get(name, []):
        t = source(p)
        for m in rx.finditer(t):
            depth, n, i = 1, 0, m.end()
            if "getString" in m.group(0) and m.group(0).count("(") > 1:
                # String.format(getString(R.string.x), a, b): skip the inner call
                while i < len(t) and t[i] != ")":
                    i += 1
                i += 1
            while i < len(t) and depth:
                c = t[i]
                if c in "([{":
                    depth += 1
                elif c in ")]}":
                    depth -= 1
                elif c == "," and depth == 1:
                    n += 1
                i += 1
            most = max(most, n)
    return most


_string_files = {}


def style_xml(name):
    n = name.lower()
    xname = name.replace("_", ".") if re.match(r"[A-Z]", name) else name
    if "anim" in n or "bottom_in" in n:
        enter, exit_ = ("slide_in_from_bottom", "slide_out_from_bottom") if "bottom" in n else ("fade_in", "fade_out")
        return (f'    <style name="{xname}">\n'
                f'        <item name="android:windowEnterAnimation">@anim/{enter}</item>\n'
                f'        <item name="android:windowExitAnimation">@anim/{exit_}</item>\n    </style>\n'), [enter, exit_]
    if "progress" in n or "loading" in n:
        parent = "Theme.AppCompat.Light.Dialog"
        extra = ['<item name="android:windowBackground">@android:color/transparent</item>',
                 '<item name="android:backgroundDimEnabled">false</item>']
    elif "bottom" in n:
        parent = "Theme.Design.Light.BottomSheetDialog"
        extra = ['<item name="android:windowBackground">@android:color/transparent</item>']
    elif "dialog" in n:
        parent = "Theme.AppCompat.Light.Dialog"
        extra = ['<item name="windowNoTitle">true</item>']
    elif "theme" in n:
        parent = "Theme.AppCompat.Light.NoActionBar"
        extra = []
    else:
        parent, extra = "Theme.AppCompat.Light.Dialog", ['<item name="windowNoTitle">true</item>']
    body = "".join(f"        {e}\n" for e in extra)
    return f'    <style name="{xname}" parent="{parent}">\n{body}    </style>\n', []


# ---------------------------------------------------------------- step 2: values

def lookups(paths):
    """Views that code finds by id: [(id, fully qualified type)] in order."""
    out, seen = [], set()
    pats = [r"\(\s*([\w.]+)\s*\)\s*(?:[\w.]+\.)?findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)",
            r"findViewById\s*<\s*([\w.]+)\s*>\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)",
            r"\b([A-Z][\w.]*)\s+\w+\s*=\s*(?:[\w.]+\.)?findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)",
            r":\s*([A-Z][\w.]*)\??\s*=\s*(?:[\w.]+\.)?findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)",
            r"\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)\s*as\??\s*([\w.]+)",
            r"(?<![\w.])R\.id\.(\w+)",
            r"<\s*([\w.]+)\s*>\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)",
            r"(?:setText|setTextColor|setHint)\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)",
            r"(?:setImageResource|setImageDrawable|setImageBitmap|setImageUrl)\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)"]
    for p in paths:
        t = source(p)
        found = []
        typed = {}
        for i, rx in enumerate(pats):
            for m in re.finditer(rx, t):
                if i == 4:
                    vid, typ = m.groups()
                elif i == 5:
                    vid, typ = m.group(1), None
                elif i == 7:
                    vid, typ = m.group(1), "TextView"
                elif i == 8:
                    vid, typ = m.group(1), "ImageView"
                else:
                    typ, vid = m.groups()
                found.append((m.start(), vid))
                if typ and vid not in typed:
                    typed[vid] = typ
        for pos, vid in sorted(found):
            if vid in seen:
                continue
            seen.add(vid)
            out.append((vid, resolve(typed.get(vid, "View"), t, p)))
    return out


def plain_layout(name, paths):
    lay = Layout(name)
    lay.root = "android.widget.LinearLayout"
    lay.users = list(paths)
    for vid, typ in lookups(paths):
        lay.add({"id": vid, "type": typ})
    return lay


def step_values(lib):
    clean("values/*.xml")
    libpk = library_packages()
    refs = code_refs(libpk)
    have = defined_in_res() | lib
    for (typ, name), (pk, files) in refs.items():
        if typ == "string":
            _string_files[name] = files
    out = {}

    def put(kind, pk, text):
        out.setdefault((kind, part_of(pk)), []).append(text)

    # layouts that code inflates by name and no binding, library or hand-written file has
    nl = 0
    for (typ, name), (pk, files) in sorted(refs.items()):
        if typ == "layout" and (typ, name) not in have:
            if write(f"layout/{name}.xml", layout_xml(plain_layout(name, files))):
                nl += 1
    have = defined_in_res() | lib
    anims = set()
    counts = {}
    for (typ, name), (pk, files) in sorted(refs.items()):
        if (typ, name) in have or typ in ("styleable", "layout"):
            continue
        line = None
        if typ == "string":
            n = string_args(name)
            text = esc(words(name)).replace("'", "\\'") + "".join(f" %{i + 1}$s" for i in range(n))
            line = f'    <string name="{name}">{text}</string>\n'
        elif typ == "color":
            line = f'    <color name="{name}">{color_for(name)}</color>\n'
        elif typ == "dimen":
            line = f'    <dimen name="{name}">{dimen_for(name)}</dimen>\n'
        elif typ == "integer":
            line = f'    <integer name="{name}">{300 if "width" in name or "height" in name else 1}</integer>\n'
        elif typ == "bool":
            line = f'    <bool name="{name}">false</bool>\n'
        elif typ == "id":
            line = f'    <item type="id" name="{name}" />\n'
        elif typ == "array":
            items = "".join(f"        <item>{esc(words(name))} {i}</item>\n" for i in (1, 2, 3))
            line = f'    <string-array name="{name}">\n{items}    </string-array>\n'
        elif typ == "plurals":
            w = esc(words(name))
            line = (f'    <plurals name="{name}">\n        <item quantity="one">%d {w}</item>\n'
                    f'        <item quantity="other">%d {w}</item>\n    </plurals>\n')
        elif typ == "style":
            line, need = style_xml(name)
            anims.update(need)
        elif typ == "attr":
            line = f'    <attr name="{name}" format="reference|color|dimension|string|integer|boolean|float" />\n'
        if line:
            kind = {"string": "strings", "array": "strings", "plurals": "strings", "color": "colors",
                    "dimen": "dimens", "integer": "integers", "bool": "integers", "id": "ids",
                    "style": "styles", "attr": "attrs"}[typ]
            put(kind, pk, line)
            counts[typ] = counts.get(typ, 0) + 1
    # styleables and their attrs
    own = own_r_styleables()
    fm = attr_formats()
    st_refs = {name: pk for (typ, name), (pk, files) in refs.items() if typ == "styleable"}
    arrays = {}
    names = sorted(st_refs)
    array_names = [n for n in names if not any(n.startswith(o + "_") for o in names if o != n)]
    for n in names:
        if n in array_names and n not in own:
            arrays.setdefault(n, (st_refs[n], []))
    for n in names:
        if n in array_names:
            continue
        st = max((a for a in array_names if n.startswith(a + "_")), key=len, default=None) or n.split("_")[0]
        if st in own:
            continue
        arrays.setdefault(st, (st_refs[n], []))[1].append(n[len(st) + 1:])
    for st, attrs in own.items():
        pk = next((p for p in OWN_R if os.path.exists(os.path.join(SRC, *p.split(".")) + "/R.java")
                   and re.search(r"\b" + st + r"\b", source(os.path.join(SRC, *p.split(".")) + "/R.java"))), "com.syvora.shape")
        arrays[st] = (pk, attrs)
    attr_fmt, attr_pk = {}, {}
    for st, (pk, attrs) in arrays.items():
        for a in attrs:
            if a.startswith("android_"):
                continue
            attr_fmt.setdefault(a, set()).update(fm.get(st + "_" + a, set()))
            attr_pk.setdefault(a, pk)
    for a in sorted(attr_fmt):
        if ("attr", a) in have or ("styleable", a) in have and False:
            continue
        if a in ENUMS:
            en = "".join(f'        <enum name="{e}" value="{i}" />\n' for i, e in enumerate(ENUMS[a]))
            put("attrs", attr_pk[a], f'    <attr name="{a}">\n{en}    </attr>\n')
        else:
            f = "|".join(sorted(attr_fmt[a])) or "reference|color|dimension|string|integer|boolean|float"
            put("attrs", attr_pk[a], f'    <attr name="{a}" format="{f}" />\n')
        counts["attr"] = counts.get("attr", 0) + 1
    for st in sorted(arrays):
        pk, attrs = arrays[st]
        if ("styleable", st) in have:
            continue
        body = "".join(f'        <attr name="{"android:" + a[8:] if a.startswith("android_") else a}" />\n'
                       for a in dict.fromkeys(attrs))
        put("attrs", pk, f'    <declare-styleable name="{st}">\n{body}    </declare-styleable>\n')
        counts["styleable"] = counts.get("styleable", 0) + 1
    # the enum names of attrs are ids; pinned ids of the own R.java files that no layout holds
    for pk in sorted(OWN_R):
        p = os.path.join(SRC, *pk.split(".")) + "/R.java"
        if not os.path.exists(p):
            continue
        m = re.search(r"class [Ii]d\s*\{(.*?)\}", source(p), re.S)
        enum_ids = {e for v in ENUMS.values() for e in v}
        for name in re.findall(r"int\s+(\w+)\s*=", m.group(1) if m else ""):
            if ("id", name) not in have and name not in enum_ids and ("id", name) not in refs:
                put("ids", pk, f'    <item type="id" name="{name}" />\n')
    for (kind, part), lines in sorted(out.items()):
        rel = f"values/{kind}_{part}.xml"
        if os.path.exists(os.path.join(RES, rel)) and not generated(os.path.join(RES, rel)):
            rel = f"values/{kind}_{part}_more.xml"   # that name is a hand-written file
        write(rel, '<?xml version="1.0" encoding="utf-8"?>\n' + MARK
              + "\n<resources>\n" + "".join(lines) + "</resources>\n")
    print(f"layouts named by code: {nl}; values: " + ", ".join(f"{k} {v}" for k, v in sorted(counts.items())))
    return refs, anims


# ---------------------------------------------------------------- step 3: drawables, mipmaps, fonts, raw, anim

def rgb_for(name):
    """Art: a mid tone from the name; state variants share one colour each, so states tell apart."""
    n = name.lower()
    if n.startswith(PH):   # a placeholder reads on a light page: no pale tone
        n = re.sub(r"(uncheck|unselect|_false|_normal|empty|white)", "", n)
    if re.search(r"(uncheck|unselect|_false|_normal|empty)", n):
        return (224, 224, 224)
    if re.search(r"(disable|diaable|_dis_|grey|gray)", n):
        return (158, 158, 158)
    if re.search(r"(check|select|_true|_done|_light)", n):
        return (46, 125, 50)
    for word, c in (("blue", (30, 136, 229)), ("green", (67, 160, 71)), ("orange", (251, 140, 0)),
                    ("yellow", (253, 216, 53)), ("red", (229, 57, 53)), ("violet", (142, 36, 170)),
                    ("white", (255, 255, 255)), ("black", (33, 33, 33))):
        if word in n:
            return c
    h = zlib.crc32(re.sub(r"_?press(ed)?", "", n).encode()) & 0xFFFFFF
    r, g, b = 64 + ((h >> 16) & 0xFF) // 2, 64 + ((h >> 8) & 0xFF) // 2, 64 + (h & 0xFF) // 2
    if "press" in n:
        r, g, b = r * 2 // 3, g * 2 // 3, b * 2 // 3
    return (r, g, b)


def png(w, h, rgb):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    def chunk(typ, data):
        return struct.pack(">I", len(data)) + typ + data + struct.pack(">I", zlib.crc32(typ + data) & 0xFFFFFFFF)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def gif(rgb):
    """A 1x1 GIF of one colour."""
    return (b"GIF89a\x01\x00\x01\x00\x80\x00\x00" + bytes(rgb) + b"\x00\x00\x00"
            + b",\x00\x00\x00\x00\x01\x00\x01\x00\x00\x02\x02D\x01\x00;")


def wav():
    """A tenth of a second of silence, 8 kHz mono 8-bit."""
    data = b"\x80" * 800
    return (b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVEfmt " + struct.pack("<IHHIIHH", 16, 1, 1, 8000, 8000, 1, 8)
            + b"data" + struct.pack("<I", len(data)) + data)


STATE = re.compile(r"(?i)(selector|_sel$|_state)")


def shape_xml(name, rgb):
    size = "" if re.search(r"(?i)(^bg|_bg|background|shape|_base$)", name) and not name.startswith(PH) else \
        '    <size android:width="24dp" android:height="24dp" />\n'
    corner = '    <corners android:radius="4dp" />\n' if re.search(r"(?i)(corner|btn|button|round)", name) else ""
    return (f'<?xml version="1.0" encoding="utf-8"?>\n{MARK}\n<shape xmlns:android="{A}" android:shape="rectangle">\n'
            f'    <solid android:color="#{rgb[0]:02X}{rgb[1]:02X}{rgb[2]:02X}" />\n{corner}{size}</shape>\n')


def selector_xml(name):
    items = [("android:state_enabled=\"false\"", "#BDBDBD"), ("android:state_pressed=\"true\"", "#1565C0"),
             ("android:state_checked=\"true\"", "#2E7D32"), ("android:state_selected=\"true\"", "#EF6C00"),
             ("", "#42A5F5")]
    body = ""
    for st, c in items:
        body += (f"    <item{(' ' + st) if st else ''}>\n        <shape>\n            <solid android:color=\"{c}\" />\n"
                 f"            <corners android:radius=\"4dp\" />\n        </shape>\n    </item>\n")
    return f'<?xml version="1.0" encoding="utf-8"?>\n{MARK}\n<selector xmlns:android="{A}">\n{body}</selector>\n'


def anim_list_xml(name):
    frames = "".join(f'    <item android:drawable="@android:color/{c}" android:duration="300" />\n'
                     for c in ("holo_blue_light", "holo_orange_light", "holo_green_light"))
    return (f'<?xml version="1.0" encoding="utf-8"?>\n{MARK}\n<animation-list xmlns:android="{A}" '
            f'android:oneshot="false">\n{frames}</animation-list>\n')


def anim_xml(name, refs):
    n = name.lower()
    head = f'<?xml version="1.0" encoding="utf-8"?>\n{MARK}\n'
    if n.startswith("layout_anim"):
        inner = "slide_left_in" if ("anim", "slide_left_in") in refs else "fade_in"
        return head + (f'<layoutAnimation xmlns:android="{A}" android:delay="10%"\n'
                       f'    android:animation="@anim/{inner}" />\n'), inner
    out = re.search(r"(out|exit|hide|close_enter|dismiss)", n) and not re.search(r"(_in$|_in_|enter$)", n)
    if n.endswith("close_enter"):
        out = False
    frm, to = ("0", "1") if not out else ("1", "0")
    axis, dist = None, "100%"
    if "bottom" in n or "up" in n:
        axis = "Y"
    elif "top" in n:
        axis, dist = "Y", "-100%"
    elif "left" in n:
        axis, dist = "X", "-100%"
    elif "right" in n:
        axis = "X"
    if axis and "slide" in n or axis and re.search(r"(bottom|top|_up|up_)", n):
        a, b = (dist, "0") if not out else ("0", dist)
        return head + (f'<translate xmlns:android="{A}" android:duration="250"\n'
                       f'    android:from{axis}Delta="{a}" android:to{axis}Delta="{b}" />\n'), None
    return head + f'<alpha xmlns:android="{A}" android:duration="250"\n    android:fromAlpha="{frm}" android:toAlpha="{to}" />\n', None


def context_of(files, typ, name, width=160):
    out = ""
    rx = re.compile(r"R\." + typ + r"\." + name + r"\b")
    for p in files:
        t = source(p)
        for m in rx.finditer(t):
            out += t[max(0, m.start() - width):m.end() + 60] + "\n"
    return out


def font_source():
    for c in ("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf", "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"):
        if os.path.exists(c):
            return c
    fs = sorted(glob.glob("/usr/share/fonts/**/*.ttf", recursive=True))
    return fs[0] if fs else None


def step_files(lib, refs=None, anims=()):
    for sub in ("drawable", "mipmap", "font", "raw", "anim", "animator", "xml", "menu"):
        clean(sub + "/*")
    if refs is None:
        refs = code_refs(library_packages())
    have = defined_in_res() | lib
    # what the layouts and values name with @type/name
    named = {}
    for p in glob.glob(os.path.join(RES, "*", "*.xml")):
        for m in re.finditer(r'@(drawable|mipmap|anim|font|color)/([\w.]+)', open(p, encoding="utf-8").read()):
            named.setdefault((m.group(1), m.group(2)), [])
    want = dict(named)
    for k, (pk, files) in refs.items():
        want[k] = files
    for a in anims:
        want.setdefault(("anim", a), [])
    counts = {}
    for (typ, name), files in sorted(want.items()):
        if (typ, name) in have:
            continue
        ctx = context_of(files, typ, name) if files else ""
        rgb = rgb_for(name)
        done = True
        if typ == "mipmap":
            done = write(f"mipmap/{name}.png", png(48, 48, rgb))
        elif typ == "drawable":
            if name.startswith(PH):   # an image's placeholder (mark_images)
                done = write(f"drawable/{name}.xml", shape_xml(name, rgb))
            elif re.search(r"(?i)gif", ctx):
                done = write(f"drawable/{name}.gif", gif(rgb))
            elif re.search(r"(?i)(anim_list|anim$|_anim_)", name) and files and any(
                    "AnimationDrawable" in source(p) for p in files):
                done = write(f"drawable/{name}.xml", anim_list_xml(name))
            elif re.search(r"(Bitmap|decodeResource)", ctx):
                done = write(f"drawable/{name}.png", png(24, 24, rgb))
            elif STATE.search(name):
                done = write(f"drawable/{name}.xml", selector_xml(name))
            elif re.search(r"(?i)background", ctx):
                done = write(f"drawable/{name}.xml", shape_xml(name, rgb))
            elif files:
                done = write(f"drawable/{name}.png", png(24, 24, rgb))
            else:
                done = write(f"drawable/{name}.xml", shape_xml(name, rgb))
        elif typ == "font":
            src = font_source()
            if src:
                done = write(f"font/{name}.ttf", open(src, "rb").read())
        elif typ == "raw":
            done = write(f"raw/{name}.wav", wav())
        elif typ == "anim":
            text, inner = anim_xml(name, want)
            done = write(f"anim/{name}.xml", text)
            if inner and ("anim", inner) not in want and ("anim", inner) not in have:
                write(f"anim/{inner}.xml", anim_xml(inner, want)[0])
        elif typ == "animator":
            done = write(f"animator/{name}.xml", f'<?xml version="1.0" encoding="utf-8"?>\n{MARK}\n'
                         f'<objectAnimator xmlns:android="{A}" android:duration="250"\n'
                         f'    android:propertyName="alpha" android:valueFrom="0" android:valueTo="1" />\n')
        elif typ == "xml":
            done = write(f"xml/{name}.xml", f'<?xml version="1.0" encoding="utf-8"?>\n{MARK}\n'
                         f'<paths>\n    <external-path name="external" path="." />\n    <cache-path name="cache" path="." />\n'
                         f'    <files-path name="files" path="." />\n</paths>\n')
        elif typ == "menu":
            done = write(f"menu/{name}.xml", f'<?xml version="1.0" encoding="utf-8"?>\n{MARK}\n<menu xmlns:android="{A}" />\n')
        else:
            continue
        if done:
            counts[typ] = counts.get(typ, 0) + 1
    print("files: " + ", ".join(f"{k} {v}" for k, v in sorted(counts.items())))


# ---------------------------------------------------------------- files

def generated(path):
    """Made by this script: text files carry MARK; binary ones are exactly what it would make."""
    name, ext = os.path.splitext(os.path.basename(path))
    if ext in (".png", ".gif", ".wav", ".ttf"):
        data = open(path, "rb").read()
        if ext == ".png":
            rgb = data[-12 - 45:][:0] or None
            try:
                w, h = struct.unpack(">II", data[16:24])
                raw = zlib.decompress(data[41:41 + struct.unpack(">I", data[33:37])[0]])
                rgb = raw[1:4]
                return data == png(w, h, tuple(rgb))
            except (struct.error, zlib.error):
                return False
        if ext == ".gif":
            return len(data) > 16 and data == gif(tuple(data[13:16]))
        return data == (wav() if ext == ".wav" else open(font_source(), "rb").read() if font_source() else b"")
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


def stub_layout(name, stub_id):
    """The layout a ViewStub inflates: the views that code finds on what stub.inflate() returns."""
    stub_names = {stub_id, re.sub(r"_(\w)", lambda m: m.group(1).upper(), stub_id)}
    lay = None
    for p in all_sources():
        t = source(p)
        for n in stub_names:
            for m in re.finditer(r"(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?(?:[\w.]+\.)?" + n + r"\s*\.inflate\(\)", t):
                var, cast = m.groups()
                lay = lay or Layout(name)
                lay.root = resolve(cast, t, p) if cast else "android.widget.LinearLayout"
                for m2 in re.finditer(r"(?:\b([A-Z][\w.]*)\s+\w+\s*=\s*|\(\s*([\w.]+)\s*\)\s*)?" + var
                                      + r"\.findViewById\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)", t):
                    typ = m2.group(1) or m2.group(2) or m2.group(3) or "View"
                    lay.add({"id": m2.group(4), "type": resolve(typ, t, p)})
    return lay


def step_layouts(lib):
    clean("layout*/*.xml")
    _cache.clear()
    layouts = collect_binding_layouts()
    mark_words(layouts)
    mark_images(layouts)
    n = 0
    for lay in list(layouts.values()):
        for v in lay.views:
            if v["type"] == "android.view.ViewStub" and v.get("id"):
                stub = stub_layout(lay.name + "_" + snake(v["id"]), v["id"])
                if not stub:
                    continue
                want = {w["id"] for w in stub.views}
                # a binding's layout that holds all those views is the one the stub stands for
                fits = sorted((len(o.views), o.name) for o in layouts.values()
                              if want and want <= {w.get("id") for w in o.views} and o.folder == "layout"
                              and (stub.root == "android.widget.LinearLayout" or o.root == stub.root))
                if fits:
                    v["stub"] = fits[0][1]
                else:
                    v["stub"] = stub.name
                    layouts[("layout", stub.name)] = stub
    for (folder, name), lay in sorted(layouts.items()):
        if ("layout", name) in lib:
            continue
        if write(f"{folder}/{name}.xml", layout_xml(lay)):
            n += 1
    print(f"layouts from bindings: {n}")
    return layouts


def main():
    steps = sys.argv[1:] or ["all"]
    lib = library_names()
    if "layouts" in steps or "all" in steps:
        step_layouts(lib)
    refs, anims = None, ()
    if "values" in steps or "all" in steps:
        refs, anims = step_values(lib)
    if "files" in steps or "all" in steps:
        step_files(lib, refs, anims)


if __name__ == "__main__":
    main()
