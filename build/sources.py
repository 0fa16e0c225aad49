#!/usr/bin/env python3
"""Copies src/main/java into target/included-src, less the paths and globs of left-out.txt, and stubs/java
(the stand-ins, see README) beside it.

The build compiles that copy (kotlin-maven-plugin has no excludes): a compiler error in
target/included-src/X stands for src/main/java/X. A '#' line in left-out.txt says why the lines under it are out;
a glob's '*' also matches '/'.
"""
import fnmatch, os, shutil

src, dst = 'src/main/java', 'target/included-src'
globs = [l.strip() for l in open('left-out.txt') if l.strip() and not l.startswith('#')]
exact = {g for g in globs if not any(c in g for c in '*?[')}
patterns = [g for g in globs if g not in exact]
shutil.rmtree(dst, ignore_errors=True)
kept = 0
for root, _, files in os.walk(src):
    for name in files:
        path = os.path.relpath(os.path.join(root, name), src)
        if path in exact or any(fnmatch.fnmatchcase(path, p) for p in patterns):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(path)), exist_ok=True)
        shutil.copy2(os.path.join(src, path), os.path.join(dst, path))
        kept += 1
if os.path.isdir('stubs/java'):
    shutil.copytree('stubs/java', dst, dirs_exist_ok=True)
print(f'sources.py: {kept} files of {src} in the build')
