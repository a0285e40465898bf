#!/usr/bin/env python3
"""Makes the pom's libraries usable by Maven; build/prepare.sh runs it before Maven.

Maven puts no AAR on a class path, and the androidx POMs name AAR dependencies. So:
1. installs build/aar-handler (a build extension: type aar resolves to the artifact's .jar);
2. asks Maven to resolve a pom; for each artifact that lacks a .jar, fetches its .aar and
   installs the AAR's classes.jar (with its libs/*.jar merged in) as that artifact's .jar;
   repeats until the pom resolves (first for build/relocate-*/pom.xml, which it then installs,
   then for the main pom);
3. extracts each resolved AAR's res/, AndroidManifest.xml and R.txt to target/aar/<group>.<artifact>/
   and writes target/aar/packages.txt (directory and manifest package, one AAR a line);
4. writes target/classpath.txt (compile class path) and target/test-classpath.txt.
Quick when all is installed already.
"""
import os, re, shutil, subprocess, sys, tempfile, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
REPO = os.environ.get('M2_REPO') or os.path.expanduser('~/.m2/repository')
MVN = ['mvn', '-B', '-q'] + (['-Dmaven.repo.local=' + REPO] if os.environ.get('M2_REPO') else [])


def log(*a):
    print('[prepare]', *a, flush=True)


def art_dir(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v)


def mark_local(d, fname):
    """Record a file as installed locally, so that Maven takes it for any repository."""
    rr = os.path.join(d, '_remote.repositories')
    lines = open(rr).read().splitlines() if os.path.exists(rr) else []
    lines = [l for l in lines if not l.startswith(fname + '>')]
    lines.append(fname + '>=')
    with open(rr, 'w') as f:
        f.write('\n'.join(lines) + '\n')
    lu = os.path.join(d, fname + '.lastUpdated')
    if os.path.exists(lu):
        os.remove(lu)


def install_handler():
    d = art_dir('local.build', 'aar-handler', '1')
    jar = os.path.join(d, 'aar-handler-1.jar')
    src = os.path.join(ROOT, 'build', 'aar-handler', 'META-INF', 'plexus', 'components.xml')
    if os.path.exists(jar) and os.path.getmtime(jar) >= os.path.getmtime(src):
        return
    os.makedirs(d, exist_ok=True)
    with zipfile.ZipFile(jar, 'w') as z:
        z.write(src, 'META-INF/plexus/components.xml')
    with open(os.path.join(d, 'aar-handler-1.pom'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local.build</groupId><artifactId>aar-handler</artifactId><version>1</version></project>\n')
    mark_local(d, 'aar-handler-1.jar')
    mark_local(d, 'aar-handler-1.pom')


def run(cmd, cwd=ROOT):
    p = subprocess.run(cmd, cwd=cwd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    return p.returncode, p.stdout


MISSING = re.compile(r'([A-Za-z0-9_.\-]+):([A-Za-z0-9_.\-]+):(?:jar|aar):([A-Za-z0-9_.\-]+)')


def missing_artifacts(out):
    """The artifacts that Maven could not resolve, from its error text."""
    found = set()
    for line in out.splitlines():
        m = re.search(r'The following artifacts could not be resolved: (.*?)(?:: Could not find|: Failure|$)', line)
        if m:
            for part in m.group(1).split(','):
                mm = MISSING.search(part.strip())
                if mm:
                    found.add(mm.groups())
        for mm in re.finditer(r'Could not find artifact ' + MISSING.pattern, line):
            found.add(mm.groups())
    return found


def fetch_aars(arts):
    """Downloads the .aar of each artifact, in one Maven run."""
    work = os.path.join(TARGET, 'aar-fetch')
    os.makedirs(work, exist_ok=True)
    deps = ''.join(
        f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>'
        f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
        for g, a, v in sorted(arts))
    with open(os.path.join(work, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>local.build</groupId><artifactId>aar-fetch</artifactId><version>1</version>'
                f'<dependencies>{deps}</dependencies></project>\n')
    rc, out = run(MVN + ['-f', os.path.join(work, 'pom.xml'), 'dependency:resolve'], cwd=work)
    return rc, out


def aar_to_jar(g, a, v):
    d = art_dir(g, a, v)
    aar = os.path.join(d, f'{a}-{v}.aar')
    jar = os.path.join(d, f'{a}-{v}.jar')
    if not os.path.exists(aar):
        return False
    seen = set()
    tmp = jar + '.tmp'
    with zipfile.ZipFile(aar) as z, zipfile.ZipFile(tmp, 'w', zipfile.ZIP_DEFLATED) as out:
        inner = ['classes.jar'] + sorted(n for n in z.namelist() if n.startswith('libs/') and n.endswith('.jar'))
        for name in inner:
            if name not in z.namelist():
                continue
            with tempfile.TemporaryFile() as t:
                t.write(z.read(name))
                t.seek(0)
                with zipfile.ZipFile(t) as cj:
                    for e in cj.infolist():
                        if e.filename in seen or e.is_dir():
                            continue
                        seen.add(e.filename)
                        out.writestr(e, cj.read(e.filename))
    os.replace(tmp, jar)
    mark_local(d, os.path.basename(jar))
    return True


def resolve(pom, outfile):
    """Resolves a pom, turning AARs into jars as needed. Writes Maven's dependency list to outfile."""
    for attempt in range(8):
        rc, out = run(MVN + ['-f', pom, 'dependency:list', '-DoutputAbsoluteArtifactFilename=true',
                             '-DoutputFile=' + outfile, '-DappendOutput=false'])
        if rc == 0:
            return
        miss = missing_artifacts(out)
        if not miss:
            sys.stderr.write(out)
            sys.exit('prepare: Maven could not resolve ' + pom)
        need = {m for m in miss if not os.path.exists(os.path.join(art_dir(*m), f'{m[1]}-{m[2]}.aar'))}
        if need:
            log(f'fetching {len(need)} AARs')
            fetch_aars(need)
        bad = []
        for m in sorted(miss):
            if not aar_to_jar(*m):
                bad.append(':'.join(m))
        if bad:
            sys.stderr.write(out)
            sys.exit('prepare: neither jar nor aar is served for: ' + ', '.join(bad))
        log(f'installed {len(miss)} AAR class jars')
    sys.exit('prepare: ' + pom + ' still does not resolve')


def read_list(outfile):
    """(group, artifact, version, scope, path) for each line of a dependency:list output."""
    res = []
    for line in open(outfile):
        parts = line.strip().split(':')
        if len(parts) >= 6 and os.path.isabs(parts[-1].split(' ')[0]):
            g, a, t, v, scope = parts[0], parts[1], parts[2], parts[3], parts[4]
            if len(parts) >= 7:  # with a classifier
                v, scope = parts[4], parts[5]
            res.append((g, a, v, scope, parts[-1].split(' ')[0]))
    return res


def install_relocations():
    """Installs build/relocate-*/pom.xml (relocated copies of a library); returns, for each,
    (shaded package, dependency list) for extract_res."""
    done = []
    for name in sorted(os.listdir(os.path.join(ROOT, 'build'))):
        pom = os.path.join(ROOT, 'build', name, 'pom.xml')
        if not (name.startswith('relocate-') and os.path.exists(pom)):
            continue
        text = open(pom).read()
        g = re.search(r'<groupId>([^<]+)</groupId>', text).group(1)
        a = re.search(r'<artifactId>([^<]+)</artifactId>', text).group(1)
        v = re.search(r'<version>([^<]+)</version>', text).group(1)
        shaded = re.search(r'<shadedPattern>([^<]+)</shadedPattern>', text).group(1)
        listfile = os.path.join(TARGET, f'{name}-deps.txt')
        resolve(pom, listfile)
        jar = os.path.join(art_dir(g, a, v), f'{a}-{v}.jar')
        if not (os.path.exists(jar) and os.path.getmtime(jar) >= os.path.getmtime(pom)):
            log('installing', name)
            rc, out = run(MVN + ['-f', pom, 'install'])
            if rc:
                sys.stderr.write(out)
                sys.exit('prepare: could not install ' + name)
        done.append((shaded, read_list(listfile)))
    return done


def extract_aar(aar, d, v):
    stamp = os.path.join(d, '.version')
    if os.path.exists(stamp) and open(stamp).read() == v:
        return
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(d)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt'):
                z.extract(n, d)
    with open(stamp, 'w') as f:
        f.write(v)


def manifest_package(d):
    mf = os.path.join(d, 'AndroidManifest.xml')
    if os.path.exists(mf):
        m = re.search(r'package\s*=\s*"([^"]+)"', open(mf, encoding='utf-8', errors='replace').read())
        if m:
            return m.group(1)
    return ''


def extract_res(deps, relocated):
    """target/aar/<group>.<artifact>/ with each AAR's res/, manifest and R.txt; packages.txt names
    the directory and the package of its R. An AAR inside a relocated copy gets the directory
    <shaded package>.<artifact> and its package relocated (e.g. es.lorretec.media3.ui)."""
    aardir = os.path.join(TARGET, 'aar')
    os.makedirs(aardir, exist_ok=True)
    lines = []
    for shaded, ds in [(None, deps)] + relocated:
        for g, a, v, scope, path in ds:
            if scope == 'test' or (shaded and g != 'androidx.media3'):
                continue
            aar = path[:-4] + '.aar' if path.endswith('.jar') else None
            if not aar or not os.path.exists(aar):
                continue
            name = f'{shaded or g}.{a}'
            d = os.path.join(aardir, name)
            extract_aar(aar, d, v)
            pkg = manifest_package(d)
            if shaded and not os.path.isdir(os.path.join(d, 'res')):
                continue
            if shaded:
                pkg = shaded + pkg[len('androidx.media3'):]
            lines.append(f'{name} {pkg}')
    with open(os.path.join(aardir, 'packages.txt'), 'w') as f:
        f.write('\n'.join(sorted(lines)) + '\n')


def main():
    os.makedirs(TARGET, exist_ok=True)
    install_handler()
    relocated = install_relocations()
    listfile = os.path.join(TARGET, 'deps.txt')
    resolve(os.path.join(ROOT, 'pom.xml'), listfile)
    deps = read_list(listfile)
    extract_res(deps, relocated)
    with open(os.path.join(TARGET, 'classpath.txt'), 'w') as f:
        f.write(':'.join(p for g, a, v, s, p in deps if s in ('compile', 'provided', 'runtime', 'system')) + '\n')
    with open(os.path.join(TARGET, 'test-classpath.txt'), 'w') as f:
        f.write(':'.join(p for g, a, v, s, p in deps) + '\n')
    log(f'{len(deps)} libraries resolved')


if __name__ == '__main__':
    main()
