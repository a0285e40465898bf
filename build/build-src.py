#!/usr/bin/env python3
"""Links the files that build-list.txt names into target/build-src, from which Maven compiles.

build-list.txt: one Ant-style pattern a line, relative to src/main/java ('**' any folders,
'*' and '?' within a name); a line that starts with '!' leaves matching files out; '#' starts
a comment. As in Ant, '*' stays within one folder: '**/*_Factory.*' is any folder's.
"""
import os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
OUT = os.path.join(ROOT, 'target', 'build-src')


def to_regex(pat):
    if pat.endswith('/'):
        pat += '**'
    rx = ''
    i = 0
    while i < len(pat):
        if pat.startswith('**/', i):
            rx += '(?:.*/)?'
            i += 3
        elif pat.startswith('**', i):
            rx += '.*'
            i += 2
        elif pat[i] == '*':
            rx += '[^/]*'
            i += 1
        elif pat[i] == '?':
            rx += '[^/]'
            i += 1
        else:
            rx += re.escape(pat[i])
            i += 1
    return re.compile(rx + r'\Z')


def selected():
    inc, exc = [], []
    for line in open(os.path.join(ROOT, 'build-list.txt')):
        line = line.split('#', 1)[0].strip()
        if not line:
            continue
        (exc if line.startswith('!') else inc).append(to_regex(line.lstrip('!').strip()))
    files = []
    for dp, dn, fn in os.walk(SRC):
        for f in fn:
            if not f.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(dp, f), SRC)
            if any(r.match(rel) for r in inc) and not any(r.match(rel) for r in exc):
                files.append(rel)
    return sorted(files)


def main():
    want = set(selected())
    have = set()
    for dp, dn, fn in os.walk(OUT):
        for f in fn:
            have.add(os.path.relpath(os.path.join(dp, f), OUT))
    for rel in have - want:
        os.remove(os.path.join(OUT, rel))
    for rel in want - have:
        dst = os.path.join(OUT, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(SRC, rel), dst)
    for dp, dn, fn in os.walk(OUT, topdown=False):
        if dp != OUT and not os.listdir(dp):
            os.rmdir(dp)
    os.makedirs(OUT, exist_ok=True)
    print(f'[build-src] {len(want)} files from build-list.txt', flush=True)


if __name__ == '__main__':
    main()
