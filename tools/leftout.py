#!/usr/bin/env python3
"""Keeps left-out.txt, the list of source files the build leaves out because they don't compile.

  leftout.py --only PREFIX [PREFIX ...]   bring back the left-out files under each PREFIX
                                          (a path under the repo root) and keep out only those
                                          that still fail, with whatever they make fail
  leftout.py                              the same for every left-out file

It compiles with Maven (mvn -o compile), adds each file that an error names to the list and
compiles again until the build passes. The list only shrinks over time: a file left out here
before stays out unless it now compiles.
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "left-out.txt")
BUILD = os.path.join(ROOT, "target", "src-build", "main") + os.sep
ERR = re.compile(r"^\[ERROR\] (?:file://)?(/[^:\[]+\.(?:kt|java))[:\[]")


def read():
    if not os.path.exists(LIST):
        return []
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]


def write(paths):
    with open(LIST, "w") as f:
        for p in sorted(set(paths)):
            f.write(p + "\n")


def compile_once():
    r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=ROOT, capture_output=True, text=True)
    bad = set()
    for line in r.stdout.splitlines():
        m = ERR.match(line)
        if m and m.group(1).startswith(BUILD):
            bad.add(os.path.join("src", "main", "java", m.group(1)[len(BUILD):]))
    if r.returncode != 0 and not bad:
        sys.stdout.write(r.stdout[-6000:])
        raise SystemExit("the build fails outside the project's sources")
    return r.returncode == 0, bad


def main():
    prefixes = sys.argv[2:] if len(sys.argv) > 2 and sys.argv[1] == "--only" else None
    before = read()
    keep = [p for p in before if prefixes and not any(p.startswith(x) for x in prefixes)]
    out = set(keep)
    write(out)
    rounds = 0
    while True:
        rounds += 1
        ok, bad = compile_once()
        print(f"round {rounds}: {len(bad)} failing files", flush=True)
        if ok:
            break
        out |= bad
        write(out)
    back = sorted(set(before) - out)
    print(f"left out: {len(out)} (was {len(before)}); brought back {len(back)}")


main()
