#!/usr/bin/env python3
"""Flattens the dependency closure of the direct libraries (Gradle rules: Gradle module
metadata first, highest version wins, pins win) and prints pom <dependency> entries.
Used once to write pom.xml's flat list; not part of the build."""
import json, re, sys, urllib.request, xml.etree.ElementTree as ET
REPO = "https://repo.maven.apache.org/maven2/"
NS = "{http://maven.apache.org/POM/4.0.0}"
cache = {}
def get(path):
    if path not in cache:
        try: cache[path] = urllib.request.urlopen(REPO + path, timeout=60).read()
        except Exception: cache[path] = None
    return cache[path]
def base(g, a, v): return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"
def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            q = p.lower(); r = 1 if q in ("final", "ga", "release", "android", "jre") else 0
            out.append((r, 0, q))
    return out
def clean(v):
    if v is None: return None
    m = re.match(r"^[\[(]([^,\])]*)(,([^\])]*))?[\])]$", v)
    if m: return m.group(1) or m.group(3)
    return v
def pom_info(g, a, v, depth=0):
    data = get(base(g, a, v) + ".pom")
    if data is None: return None
    root = ET.fromstring(data)
    def t(e, n):
        x = e.find(NS + n); return x.text.strip() if x is not None and x.text else None
    props = {"project.version": v, "project.groupId": g, "pom.version": v, "version": v}
    mgmt = {}
    par = root.find(NS + "parent")
    if par is not None and depth < 6:
        pi = pom_info(t(par, "groupId"), t(par, "artifactId"), t(par, "version"), depth + 1)
        if pi: props.update(pi["props"]); mgmt.update(pi["mgmt"])
        props["project.parent.version"] = t(par, "version")
    pr = root.find(NS + "properties")
    if pr is not None:
        for e in pr: props[e.tag.replace(NS, "")] = (e.text or "").strip()
    props["project.version"] = v
    def sub(s):
        for _ in range(5):
            if s and "${" in s: s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            mgmt[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = sub(t(d, "version"))
    deps = []
    ds = root.find(NS + "dependencies")
    if ds is not None:
        for d in ds.findall(NS + "dependency"):
            if (t(d, "scope") or "compile") not in ("compile", "runtime") or (t(d, "optional") == "true"): continue
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version")) or mgmt.get((dg, da))
            deps.append((dg, da, clean(dv)))
    return {"props": props, "mgmt": mgmt, "deps": deps, "packaging": sub(t(root, "packaging")) or "jar"}
def module_info(g, a, v):
    data = get(base(g, a, v) + ".module")
    if data is None: return None
    m = json.loads(data)
    vs = m.get("variants", [])
    def score(var):
        at = var.get("attributes", {})
        if at.get("org.gradle.category", "library") != "library": return -1
        if at.get("org.gradle.usage") not in ("java-runtime", "java-api"): return -1
        if at.get("org.gradle.docstype"): return -1
        p = at.get("org.jetbrains.kotlin.platform.type")
        s = {"androidJvm": 30, "jvm": 20, None: 10}.get(p, -1)
        if s < 0: return -1
        if at.get("org.gradle.jvm.environment") == "android": s += 5
        if at.get("org.gradle.usage") == "java-runtime": s += 1
        return s
    best = max(vs, key=score, default=None)
    if best is None or score(best) < 0: return None
    if "available-at" in best:
        at = best["available-at"]
        return {"redirect": (at["group"], at["module"], at["version"])}
    deps = []
    for d in best.get("dependencies", []):
        ver = d.get("version", {})
        dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
        if d.get("attributes", {}).get("org.gradle.category") == "platform": continue
        deps.append((d["group"], d["module"], clean(dv)))
    files = best.get("files", [])
    ext = files[0]["name"].rsplit(".", 1)[1] if files else "pom"
    return {"deps": deps, "ext": ext}
def info(g, a, v):
    mi = module_info(g, a, v)
    if mi:
        if "redirect" in mi: return {"redirect": mi["redirect"]}
        return mi
    pi = pom_info(g, a, v)
    if pi is None: return None
    ext = {"aar": "aar", "bundle": "jar", "pom": "pom"}.get(pi["packaging"], "jar")
    if ext == "pom" and get(base(g, a, v) + ".jar") is not None: ext = "jar"
    return {"deps": pi["deps"], "ext": ext}
def main():
    spec = json.load(open(sys.argv[1]))
    pins = {tuple(k.split(":")): v for k, v in spec.get("pins", {}).items()}
    excl = [re.compile(x) for x in spec.get("exclude", [])]
    sel, todo, infos = {}, [tuple(x.split(":")) for x in spec["direct"]], {}
    while todo:
        g, a, v = todo.pop()
        if any(e.match(f"{g}:{a}") for e in excl): continue
        v = pins.get((g, a), v)
        if v is None: print("no version", g, a, file=sys.stderr); continue
        cur = sel.get((g, a))
        if cur and vkey(cur) >= vkey(v): continue
        inf = info(g, a, v)
        if inf is None: print("MISSING", g, a, v, file=sys.stderr); continue
        if "redirect" in inf:
            sel[(g, a)] = v; infos[(g, a)] = {"deps": [], "ext": "pom"}
            todo.append(inf["redirect"]); continue
        sel[(g, a)] = v; infos[(g, a)] = inf
        todo.extend(inf["deps"])
    for (g, a), v in sorted(sel.items()):
        ext = infos[(g, a)]["ext"]
        if ext == "pom": continue
        print(f"{g}:{a}:{v}:{ext}")
main()
