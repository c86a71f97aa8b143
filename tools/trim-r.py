#!/usr/bin/env python3
"""Cuts each library's R.java (aapt 1 writes every id into every --extra-packages R class) down to
the names in that library's R.txt, and drops aapt's comments: far less for kotlinc and javac to read.
usage: trim-r.py <generated r dir> <app package> <aars dir>"""
import os, re, sys

gen, app, aars = sys.argv[1:4]
keep = {}
for d in os.listdir(aars):
    rtxt, man = os.path.join(aars, d, 'R.txt'), os.path.join(aars, d, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(man)):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    if not m or m.group(1) == app:
        continue
    names = keep.setdefault(m.group(1), set())
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split()
        if len(parts) >= 3:
            names.add((parts[1], parts[2]))

field = re.compile(r'\s*public static (?:final )?int(?:\[\])? (\w+)\s*=')
for pkg, names in keep.items():
    path = os.path.join(gen, *pkg.split('.'), 'R.java')
    if not os.path.isfile(path):
        continue
    out, cls, skipping, comment, pending = [], None, False, False, []
    for line in open(path, encoding='utf-8'):
        s = line.strip()
        if comment:
            comment = not s.endswith('*/')
            continue
        if s.startswith('/*'):
            comment = not s.endswith('*/')
            continue
        if skipping:
            skipping = not s.endswith(';')
            continue
        if s.startswith('@'):
            pending.append(line)
            continue
        c = re.match(r'\s*public static final class (\w+)', line)
        if c:
            cls = c.group(1)
        f = field.match(line)
        if f and (cls, f.group(1)) not in names:
            skipping, pending = not s.endswith(';'), []
            continue
        out.extend(pending)
        pending = []
        out.append(line)
    open(path, 'w', encoding='utf-8').writelines(out)
