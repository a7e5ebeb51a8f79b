#!/usr/bin/env python3
"""The build's Android step, run by Maven in generate-sources (see pom.xml).

1. Jetifies the support-library AARs (SmartRefreshLayout) with the served jetifier.
2. Unpacks every AAR: its classes go to target/classes, its res/ (normalised for aapt 10) and assets/ to aapt.
3. Runs Debian's aapt twice (types first, then with the ids pinned that the first commit's own
   R.java files fix) and makes the resources apk, R for the app's own R packages (whole table) and
   for each library package (its own R.txt symbols only), compiled into target/classes.
4. Copies src/main/java, less the files named in left-out.txt, and stubs/ into target/src-build.
Usage: build.py MAVEN_REPO
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.syvora.online53"
CLASSES = os.path.join(T, "classes")
# Packages whose R.java stands in the first commit: their ids are pinned, no R is made for them.
OWN_R = ["com/syvora/shape/R.java", "androidx/recyclerview/R.java", "androidx/lifecycle/runtime/R.java",
         "com/yy/mobile/rollingtextview/R.java", "com/taltarex/notchfit/R.java"]
FIXED_TYPES = {"attr": 0x04, "dimen": 0x07, "id": 0x0a}


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        raise SystemExit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def digest(*parts):
    h = hashlib.sha1()
    for p in parts:
        h.update(p if isinstance(p, bytes) else str(p).encode())
    return h.hexdigest()


def tree_digest(top):
    items = []
    for dp, dn, fn in os.walk(top):
        dn.sort()
        for f in sorted(fn):
            p = os.path.join(dp, f)
            st = os.stat(p)
            items.append(f"{os.path.relpath(p, top)}:{st.st_size}:{int(st.st_mtime)}")
    return digest("\n".join(items))


def stamp_ok(name, value):
    p = os.path.join(T, "stamps", name)
    return os.path.exists(p) and open(p).read() == value


def stamp_set(name, value):
    os.makedirs(os.path.join(T, "stamps"), exist_ok=True)
    open(os.path.join(T, "stamps", name), "w").write(value)


def jetify():
    src = sorted(glob.glob(os.path.join(T, "aars", "refresh-*.aar")))
    out = os.path.join(T, "aars-jetified")
    todo = [a for a in src if not os.path.exists(os.path.join(out, os.path.basename(a)))]
    if not todo:
        return
    os.makedirs(out, exist_ok=True)
    args = []
    for a in todo:
        args += [a, os.path.join(out, os.path.basename(a))]
    cp = os.pathsep.join(glob.glob(os.path.join(T, "tool-jars", "*.jar")))
    run(["java", "-cp", cp, os.path.join(ROOT, "tools", "Jetify.java")] + args)


def aar_list():
    jet = os.path.join(T, "aars-jetified")
    out = []
    for a in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        j = os.path.join(jet, os.path.basename(a))
        out.append(j if os.path.exists(j) else a)
    return out


def normalise_res(src, dst):
    """aapt 10 can't read some newer res syntax; rewrite the copy (never the library)."""
    shutil.copytree(src, dst)
    macros = {}
    for p in glob.glob(os.path.join(dst, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()
    for dp, dn, fn in os.walk(dst):
        for f in fn:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(dp, f)
            t = o = open(p, encoding="utf-8").read()
            base = os.path.basename(dp)
            if base.startswith("values"):
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
                t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
                t = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', t)
                t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
            if base.startswith("layout"):
                t = t.replace('"@id/', '"@+id/')
            for k, v in macros.items():
                t = t.replace("@macro/" + k + '"', v + '"').replace("@macro/" + k + "<", v + "<")
            if t != o:
                open(p, "w", encoding="utf-8").write(t)


def unpack_aars(aars):
    """Each AAR: classes (and libs/*.jar) into target/classes, res/ normalised, R.txt, package."""
    libs = []
    key = digest("\n".join(aars))
    fresh = not stamp_ok("aars", key)
    for a in aars:
        name = os.path.basename(a)[:-4]
        d = os.path.join(T, "aar", name)
        if fresh or not os.path.isdir(d):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(a) as z:
                z.extractall(d)
            if os.path.isdir(os.path.join(d, "res")):
                normalise_res(os.path.join(d, "res"), os.path.join(d, "res-aapt"))
        m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
        libs.append({"name": name, "dir": d, "package": m.group(1) if m else None,
                     "res": os.path.join(d, "res-aapt") if os.path.isdir(os.path.join(d, "res-aapt")) else None,
                     "rtxt": os.path.join(d, "R.txt")})
    stamp_set("aars", key)
    return libs


def extract_classes(libs):
    marker = os.path.join(CLASSES, ".aar-classes")
    key = digest("\n".join(l["name"] for l in libs))
    if os.path.exists(marker) and open(marker).read() == key:
        return
    os.makedirs(CLASSES, exist_ok=True)
    for l in libs:
        jars = [os.path.join(l["dir"], "classes.jar")] + sorted(glob.glob(os.path.join(l["dir"], "libs", "*.jar")))
        for j in jars:
            if not os.path.exists(j):
                continue
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.endswith("/") or n == "module-info.class" or n.startswith("META-INF/versions/"):
                        continue
                    if n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                        continue
                    z.extract(n, CLASSES)
    open(marker, "w").write(key)


def framework_extra(libs):
    """A small package named android that holds the public framework resources newer than
    framework-res.apk (API 29) which the libraries name, at their real ids (android-all)."""
    out = os.path.join(T, "android-extra.apk")
    dump = run(["aapt", "dump", "resources", FRAMEWORK])
    have = set(re.findall(r"android:(\w+/[\w.]+): ", dump))
    want = set()
    for l in libs + [{"res": RES if os.path.isdir(RES) else None}]:
        if not l["res"]:
            continue
        for dp, dn, fn in os.walk(l["res"]):
            for f in fn:
                t = open(os.path.join(dp, f), encoding="utf-8", errors="replace").read()
                for m in re.finditer(r'@android:(\w+)/([\w.]+)', t):
                    want.add(f"{m.group(1)}/{m.group(2)}")
                for m in re.finditer(r'(?:name|parent)="android:([\w]+)"', t):
                    want.add(f"attr/{m.group(1)}")
                for m in re.finditer(r'\?android:(?:attr/)?(\w+)', t):
                    want.add(f"attr/{m.group(1)}")
                for m in re.finditer(r'\sandroid:(\w+)=', t):
                    want.add(f"attr/{m.group(1)}")
    missing = sorted(w for w in want if w not in have)
    key = digest("\n".join(missing))
    if stamp_ok("android-extra", key) and os.path.exists(out):
        return out
    jar = glob.glob(os.path.join(sys.argv[1], "org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    ids = {}
    for typ in sorted({w.split("/")[0] for w in missing}):
        r = subprocess.run(["javap", "-constants", "-cp", jar, f"android.R${typ}"], capture_output=True, text=True)
        for m in re.finditer(r"public static final int (\w+) = (-?\d+);", r.stdout):
            ids[f"{typ}/{m.group(1)}"] = int(m.group(2))
    d = os.path.join(T, "android-extra")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    pub, vals = [], []
    for w in missing:
        k = w.replace(".", "_")
        if k not in ids:
            continue
        typ, name = w.split("/")
        pub.append(f'<public type="{typ}" name="{name}" id="0x{ids[k]:08x}"/>')
        if typ == "attr":
            vals.append(f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction"/>')
        elif typ == "color":
            vals.append(f'<color name="{name}">#ff000000</color>')
        elif typ == "dimen":
            vals.append(f'<dimen name="{name}">0dp</dimen>')
        elif typ == "style":
            vals.append(f'<style name="{name}"/>')
        elif typ == "string":
            vals.append(f'<string name="{name}"></string>')
        elif typ in ("bool", "integer"):
            vals.append(f'<item type="{typ}" name="{name}">0</item>')
        else:
            vals.append(f'<item type="{typ}" name="{name}">#ff000000</item>')
    open(os.path.join(d, "res", "values", "public.xml"), "w").write(
        "<resources>\n" + "\n".join(pub) + "\n</resources>\n")
    open(os.path.join(d, "res", "values", "values.xml"), "w").write(
        "<resources>\n" + "\n".join(vals) + "\n</resources>\n")
    open(os.path.join(d, "AndroidManifest.xml"), "w").write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S",
         os.path.join(d, "res"), "-I", FRAMEWORK, "-F", out])
    stamp_set("android-extra", key)
    return out


def app_r_packages():
    pk = set()
    for dp, dn, fn in os.walk(SRC):
        for f in fn:
            if not f.endswith((".java", ".kt")):
                continue
            t = open(os.path.join(dp, f), encoding="utf-8", errors="replace").read()
            pk.update(re.findall(r"^import\s+([\w.]+)\.R\s*;?\s*$", t, re.M))
            pk.update(re.findall(r"^import\s+([\w.]+)\.R\.\w+", t, re.M))
            pk.update(re.findall(r"\b((?:com|diyi)\.[\w.]+?)\.R\.\w+\.", t))
            if re.search(r"(?<![\w.])R\.(layout|id|string|drawable|color|mipmap|dimen|style|styleable|attr|anim|array|raw|xml|font|integer|bool)\b", t) \
                    and not re.search(r"^import\s+[\w.]+\.R\s*;?\s*$", t, re.M):
                m = re.search(r"^\s*package\s+([\w.]+)", t, re.M)
                if m:
                    pk.add(m.group(1))
    own = {os.path.dirname(p).replace("/", ".") for p in OWN_R}
    return sorted(p for p in pk if p not in own)


def read_rtxt(path):
    """R.txt rows: (type, name) -> (javatype, value)."""
    rows = {}
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                rows[(parts[1], parts[2])] = (parts[0], parts[3])
    return rows


def pins_from_own_r():
    pins = []
    for rel in OWN_R:
        t = open(os.path.join(SRC, rel), encoding="utf-8").read()
        parts = re.split(r"static final class (\w+) \{", t)
        for typ, body in zip(parts[1::2], parts[2::2]):
            typ = typ.lower()
            if typ not in FIXED_TYPES:
                continue
            for m in re.finditer(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", body):
                pins.append((typ, m.group(1), int(m.group(2), 0)))
        # Styleable arrays hold attr ids that the attr class may not name: pin each by its index.
        m = re.search(r"static final class styleable \{(.*)", t, re.S)
        if m:
            arrays = {a: [int(x) for x in re.findall(r"-?\d+", v)]
                      for a, v in re.findall(r"int\[\] (\w+) = (?:new int\[\])?\{([^}]*)\}", m.group(1))}
            for full, idx in re.findall(r"int (\w+) = (\d+);", m.group(1)):
                st = max((a for a in arrays if full.startswith(a + "_")), key=len, default=None)
                attr = full[len(st) + 1:] if st else None
                if attr and not attr.startswith("android_") and int(idx) < len(arrays[st]):
                    pins.append(("attr", attr, arrays[st][int(idx)]))
    return pins


def aapt_package(libs, extra_apk, public_dir, rdir, symdir):
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    os.makedirs(symdir, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-I", extra_apk, "-J", rdir,
           "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", symdir]
    if public_dir:
        cmd += ["-S", public_dir]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    for l in libs:
        if l["res"]:
            cmd += ["-S", l["res"]]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for l in libs:  # the libraries' assets (PdfBox-Android's fonts, glyph lists, cmaps) join the app's
        if os.path.isdir(os.path.join(l["dir"], "assets")):
            cmd += ["-A", os.path.join(l["dir"], "assets")]
    pk = app_r_packages()
    if pk:
        cmd += ["--extra-packages", ":".join(p for p in pk if p != APP_PACKAGE)]
    run(cmd)


def resources(libs, extra_apk):
    key = digest(tree_digest(RES) if os.path.isdir(RES) else "", open(MANIFEST, "rb").read(),
                 "\n".join(l["name"] for l in libs), open(__file__, "rb").read(),
                 tree_digest(os.path.join(ROOT, "src", "main", "assets")) if os.path.isdir(os.path.join(ROOT, "src", "main", "assets")) else "")
    rdir = os.path.join(T, "r-src")
    if stamp_ok("resources", key) and os.path.isdir(rdir) and os.path.exists(os.path.join(T, "resources.ap_")):
        return False
    # Pass 1: which types and names the table holds.
    sym1 = os.path.join(T, "r-sym1")
    aapt_package(libs, extra_apk, None, rdir, sym1)
    rows = read_rtxt(os.path.join(sym1, "R.txt"))
    types = sorted({t for (t, n) in rows if t != "styleable"})
    # Pass 2: pin the first commit's ids (where the name is defined) and one entry of every type.
    ids = {}
    free = [i for i in range(0x02, 0x40) if i not in FIXED_TYPES.values()]
    for t in types:
        ids[t] = FIXED_TYPES.get(t) or free.pop(0)
    pub = []
    pinned = set()
    for typ, name, val in pins_from_own_r():
        if (typ, name) in rows and (typ, name) not in pinned:
            pub.append(f'<public type="{typ}" name="{name}" id="0x{val:08x}"/>')
            pinned.add((typ, name))
    used = {(int(re.search(r'id="0x(\w+)"', p).group(1), 16)) for p in pub}
    for t in types:
        if any(p[0] == t for p in pinned):
            continue
        name = sorted(n for (tt, n) in rows if tt == t)[0]
        val = 0x7f000000 | (ids[t] << 16)
        while val in used:
            val += 1
        pub.append(f'<public type="{t}" name="{name}" id="0x{val:08x}"/>')
    pdir = os.path.join(T, "res-pins")
    shutil.rmtree(pdir, ignore_errors=True)
    os.makedirs(os.path.join(pdir, "values"))
    open(os.path.join(pdir, "values", "public.xml"), "w").write(
        "<resources>\n" + "\n".join(pub) + "\n</resources>\n")
    sym = os.path.join(T, "r-sym")
    aapt_package(libs, extra_apk, pdir, rdir, sym)
    # Library packages: only their own R.txt symbols, with the final ids.
    final = read_rtxt(os.path.join(sym, "R.txt"))
    own = {os.path.dirname(p).replace("/", ".") for p in OWN_R}
    done = set(app_r_packages()) | {APP_PACKAGE} | own
    by_pkg = {}
    for l in libs:
        if l["package"] and l["package"] not in done:
            by_pkg.setdefault(l["package"], {}).update(read_rtxt(l["rtxt"]))
    for pkg, lrows in by_pkg.items():
        classes = {}
        for (typ, name) in lrows:
            if (typ, name) not in final:
                continue
            jt, val = final[(typ, name)]
            classes.setdefault(typ, []).append(f"    public static final {jt} {name} = {val};")
        d = os.path.join(rdir, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        body = "".join(f"  public static final class {t} {{\n" + "\n".join(sorted(v)) + "\n  }\n"
                       for t, v in sorted(classes.items()))
        open(os.path.join(d, "R.java"), "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
    stamp_set("resources", key)
    return True


def compile_r(rdir, changed):
    out = os.path.join(T, "r-classes")
    if not changed and os.path.isdir(out):
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    files = [os.path.join(dp, f) for dp, dn, fn in os.walk(rdir) for f in fn if f.endswith(".java")]
    lst = os.path.join(T, "r-files.txt")
    open(lst, "w").write("\n".join(files))
    run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", out, "@" + lst])
    return out


def sync_sources():
    left = set()
    lpath = os.path.join(ROOT, "left-out.txt")
    if os.path.exists(lpath):
        left = {l.strip() for l in open(lpath) if l.strip() and not l.startswith("#")}
    dst = os.path.join(T, "src-build")
    want = {}
    for dp, dn, fn in os.walk(SRC):
        for f in fn:
            p = os.path.join(dp, f)
            rel = os.path.relpath(p, ROOT)
            if f.endswith((".java", ".kt")) and rel not in left:
                want[os.path.join("main", os.path.relpath(p, SRC))] = p
    stubs = os.path.join(ROOT, "stubs")
    if os.path.isdir(stubs):
        for dp, dn, fn in os.walk(stubs):
            for f in fn:
                if f.endswith((".java", ".kt")):
                    p = os.path.join(dp, f)
                    # stubs/<library>/pkg/... -> src-build/stubs/pkg/...: one source root, so Kotlin finds their Java classes by package
                    want[os.path.join("stubs", os.path.relpath(p, stubs).split(os.sep, 1)[1])] = p
    have = set()
    for dp, dn, fn in os.walk(dst):
        for f in fn:
            have.add(os.path.relpath(os.path.join(dp, f), dst))
    changed_set = set(want) != have
    for rel in have - set(want):
        os.remove(os.path.join(dst, rel))
    for rel, p in want.items():
        q = os.path.join(dst, rel)
        if os.path.exists(q) and os.path.getmtime(q) >= os.path.getmtime(p) and os.path.getsize(q) == os.path.getsize(p):
            continue
        os.makedirs(os.path.dirname(q), exist_ok=True)
        shutil.copy2(p, q)
    os.makedirs(os.path.join(dst, "stubs"), exist_ok=True)
    return changed_set


def main():
    os.makedirs(T, exist_ok=True)
    jetify()
    libs = unpack_aars(aar_list())
    extra = framework_extra(libs)
    changed = resources(libs, extra)
    rclasses = compile_r(os.path.join(T, "r-src"), changed)
    if sync_sources() or changed:
        # A file just left out (or an R field gone) must not keep compiling from old classes.
        shutil.rmtree(CLASSES, ignore_errors=True)
        shutil.rmtree(os.path.join(T, "test-classes"), ignore_errors=True)
    extract_classes(libs)
    shutil.copytree(rclasses, CLASSES, dirs_exist_ok=True)
    cfg = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={os.path.join(T, 'resources.ap_')}\n"
        f"android_custom_package={APP_PACKAGE}\n")


main()
