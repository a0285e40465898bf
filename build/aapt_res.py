#!/usr/bin/env python3
"""Helper of build/aapt.sh (run from the project root).

  aapt_res.py prepare  - copies each AAR's res into target/aapt/aar-res/<dir>, mended for the
                         API 29 aapt (class Sanitizer), and writes target/aapt/pub/values/public.xml,
                         which pins every resource that res/ or an AAR defines to the id that the
                         committed R.java files give it.
  aapt_res.py rjava    - moves the anim type to 0x01 in aapt's output (move_anim), then writes the
                         R.java files into target/generated-sources/aapt from aapt's R.txt: the
                         app's R (all symbols), each AAR's R (the symbols of its R.txt; styleable
                         attrs newer than API 29, such as android:lStar, get their API 35 id) and
                         the R of each own package that aapt.sh names (the app's own res).
"""
import os, re, sys, shutil, zipfile, struct, glob
import xml.etree.ElementTree as ET

FW = '/usr/share/android-framework-res/framework-res.apk'
OUT = 'target/aapt'
GEN = 'target/generated-sources/aapt'
ANDROID = 'http://schemas.android.com/apk/res/android'
APP_PACKAGE = 'com.bradara.euro2016'
# aapt2's type order, which gave the committed ids their type byte (anim=0x01 ... xml=0x17)
TYPE_IDS = {t: i + 1 for i, t in enumerate(
    'anim animator array attr bool color dimen drawable font fraction id integer interpolator '
    'layout macro menu mipmap plurals raw string style transition xml'.split())}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'fraction': 'fraction', 'plurals': 'plurals', 'style': 'style', 'attr': 'attr', 'drawable': 'drawable',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
# aapt 1 wants attr as the first type of a table: anim is built as type 0x18 and moved to 0x01 after
ANIM_BUILD = 0x18


def to_build(v):
    return v & 0xff00ffff | ANIM_BUILD << 16 if v >> 16 & 0xff == 0x01 else v


for p, u in (('android', ANDROID), ('app', 'http://schemas.android.com/apk/res-auto'),
             ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt'),
             ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(p, u)


def log(*a):
    print('aapt:', *a, file=sys.stderr)


def aar_packages():
    """(dir, package) of each AAR that helper prepare.sh extracted to target/aar."""
    res = []
    if os.path.exists('target/aar/packages.txt'):
        for line in open('target/aar/packages.txt'):
            f = line.split()
            if len(f) >= 2 and os.path.isdir(os.path.join('target/aar', f[0])):
                res.append((f[0], f[1]))
    # the -S order is the overlay order (first wins): the old support libraries after androidx
    return sorted(res, key=lambda r: r[0].startswith('com.android.support.'))


# ---------------------------------------------------------------- framework (API 29) names
def framework_names():
    """{(type, name)} of the public resources in framework-res.apk, and of all of them."""
    cache = os.path.join(OUT, 'framework-names.txt')
    if not os.path.exists(cache):
        import subprocess
        dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
        with open(cache, 'w') as f:
            for m in re.finditer(r'spec resource 0x01\w+ android:([\w^-]+)/([\w.]+): flags=(0x\w+)', dump):
                f.write('%s %s %d\n' % (m.group(1), m.group(2), int(m.group(3), 16) & 0x40000000 != 0))
    public, every = set(), set()
    for line in open(cache):
        t, n, p = line.split()
        every.add((t, n))
        if p == '1':
            public.add((t, n))
    return public, every


# ---------------------------------------------------------------- AAR res, mended for aapt 1
FWREF = re.compile(r'([@?])(\*?)android:(?:(\w+)/)?([\w.]+)')
LOCALREF = re.compile(r'^[@?](?:\*?[\w.]+:)?(?:(\w+)/)?([\w.]+)$')


class Sanitizer:
    """Mends AAR res that aapt 1 (API 29) can't compile: aapt2's <id> and <macro>, framework
    attrs and resources newer than API 29, and then whatever names what was left out."""

    def __init__(self):
        self.public, self.every = framework_names()
        self.skipped = []          # what was left out, for the report in target/aapt/skipped.txt
        self.macros = {}
        self.docs = []             # [where, src, dst, tree or None, values?, changed]
        self.count = {}            # (type, name) -> number of definitions
        self.attr_owner = {}       # attr -> the AAR (or app) whose format stands

    def fw_ok(self, text):
        for m in FWREF.finditer(text or ''):
            typ = m.group(3) or 'attr'
            if (typ, m.group(4)) not in (self.every if m.group(2) else self.public):
                return False
        return True

    def local_ok(self, text):
        t = (text or '').strip()
        m = LOCALREF.match(t)
        if not m or t.startswith(('@null', '@empty')) or ':' in t and 'android:' in t:
            return True
        typ = m.group(1) or 'attr'
        return typ == 'id' and t.startswith('@+') or (typ, m.group(2).replace('.', '_')) in self.count

    def ok(self, text):
        return self.fw_ok(text) and self.local_ok(text)

    def attr_ok(self, name):
        if name.startswith('android:'):
            return ('attr', name[8:]) in self.public
        return ':' in name or ('attr', name) in self.count

    def macro(self, text):
        for _ in range(5):
            if not text or '@macro/' not in text:
                break
            text = re.sub(r'@macro/(\w+)', lambda m: self.macros.get(m.group(1), m.group(0)), text)
        return text

    def define(self, key, n=1):
        self.count[key] = self.count.get(key, 0) + n
        if self.count[key] <= 0:
            del self.count[key]

    def attr_def(self, a, doc):
        """An attr's format is defined once: the first AAR (or the app) keeps it, the others name it."""
        n, aar = a.get('name'), doc[0].split('/')[0]
        if self.attr_owner[n] == aar:
            self.define(('attr', n))
            return False
        self.skipped.append('%s: attr %s as defined by %s' % (doc[0], n, self.attr_owner[n]))
        a.attrib.pop('format', None)
        for c in list(a):
            a.remove(c)
        return True

    def entries(self, doc):
        """First pass over a values file: aapt2-only tags, framework attrs, macros; names defined."""
        root, where, changed = doc[3].getroot(), doc[0], False
        for el in list(root):
            tag = el.tag
            if tag == 'id':                      # aapt2 shorthand
                el.tag = 'item'
                el.set('type', 'id')
                changed = True
            elif tag == 'dimen' and (el.text or '').strip().endswith(('%', '%p')):   # aapt 1 takes it so
                el.tag = 'item'
                el.set('type', 'dimen')
                el.set('format', 'fraction')
                changed = True
            elif tag in ('macro', 'overlayable', 'staging-public-group', 'staging-public-group-final',
                         'public-group', 'public', 'eat-comment', 'skip'):
                root.remove(el)
                changed = True
                continue
            if el.tag == 'declare-styleable':
                for a in list(el):
                    n = a.get('name', '')
                    if n.startswith('android:'):
                        if not self.attr_ok(n):
                            el.remove(a)
                            self.skipped.append('%s: styleable %s attr %s' % (where, el.get('name'), n))
                            changed = True
                        elif a.get('format') or len(a):   # aapt 1 takes a framework attr only as a reference
                            a.attrib.pop('format', None)
                            for c in list(a):
                                a.remove(c)
                            changed = True
                    elif a.tag == 'attr' and (a.get('format') or len(a)):
                        changed = self.attr_def(a, doc) or changed
                continue
            if el.tag == 'attr' and (el.get('format') or len(el)):
                if self.attr_def(el, doc):
                    root.remove(el)
                    changed = True
                continue
            if el.tag == 'attr' and self.attr_owner.get(el.get('name'), doc[0].split('/')[0]) != doc[0].split('/')[0]:
                root.remove(el)                  # a bare declaration of an attr that another AAR defines
                changed = True
                continue
            for it in el.iter():
                if it.text and '@macro/' in it.text:
                    it.text = self.macro(it.text)
                    changed = True
            if el.tag == 'style' and not self.fw_ok(el.get('parent')):
                self.skipped.append('%s: style %s parent %s' % (where, el.get('name'), el.get('parent')))
                el.set('parent', '')
                changed = True
            typ = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
            if typ and el.get('name'):
                self.define((typ, el.get('name').replace('.', '_')))
        doc[5] = doc[5] or changed

    def prune(self, doc):
        """Later passes: leaves out entries and style items that name what isn't there."""
        root, where, changed = doc[3].getroot(), doc[0], False
        for el in list(root):
            if el.tag == 'declare-styleable':
                continue
            if el.tag in ('style', 'string-array', 'integer-array', 'array', 'plurals'):
                for it in list(el):
                    n = it.get('name', '') if el.tag == 'style' else ''
                    if n and not self.attr_ok(n) or not self.ok(it.text):
                        el.remove(it)
                        self.skipped.append('%s: %s %s item %s %s' % (where, el.tag, el.get('name'), n,
                                                                       (it.text or '').strip()))
                        changed = True
                # a parent that isn't there, named or implied by the name (aapt2 lets that pass)
                parent = el.get('parent', el.get('name').rsplit('.', 1)[0] if '.' in el.get('name') else '')
                if el.tag == 'style' and parent and 'android:' not in parent \
                        and not self.local_ok('@style/' + parent.split('/')[-1]):
                    if 'parent' in el.attrib:
                        self.skipped.append('%s: style %s parent %s' % (where, el.get('name'), parent))
                    el.set('parent', '')
                    changed = True
            elif not self.ok(''.join(el.itertext())):
                root.remove(el)
                typ = el.get('type') if el.tag == 'item' else VALUE_TAGS.get(el.tag)
                if typ and el.get('name'):
                    self.define((typ, el.get('name').replace('.', '_')), -1)
                self.skipped.append('%s: %s %s = %s' % (where, el.tag, el.get('name'), ''.join(el.itertext()).strip()))
                changed = True
        doc[5] = doc[5] or changed
        return changed

    def file_ok(self, doc):
        """An XML file of a -v30 or later dir is left out whole where it names what isn't there."""
        if not re.search(r'-v(3\d|[4-9]\d)\b', doc[1]) or all(
                self.ok(v) and (not k.startswith('{%s}' % ANDROID) or ('attr', k[len(ANDROID) + 2:]) in self.public)
                for el in doc[3].getroot().iter() for k, v in el.attrib.items()):
            return True
        self.skipped.append('%s: left out' % doc[0])
        self.define((doc[1].split('/')[-2].split('-')[0], os.path.basename(doc[1]).split('.')[0]), -1)
        self.docs.remove(doc)
        return False

    def other(self, doc):
        """An XML file that isn't values: attributes that name what isn't there are left out."""
        root, where = doc[3].getroot(), doc[0]
        for el in root.iter():
            for k in list(el.attrib):
                v = el.attrib[k]
                if k.startswith('{%s}' % ANDROID) and ('attr', k[len(ANDROID) + 2:]) not in self.public \
                        or not self.fw_ok(v):
                    del el.attrib[k]
                    self.skipped.append('%s: <%s> %s="%s"' % (where, el.tag.split('}')[-1],
                                                              k.replace('{%s}' % ANDROID, 'android:'), v))
                    doc[5] = True
                    continue
                if '@macro/' in v or v.startswith('@id/'):   # aapt 1 takes an id only once it is defined
                    el.attrib[k] = v = self.macro(v).replace('@id/', '@+id/', 1)
                    doc[5] = True
                if not self.local_ok(v):
                    del el.attrib[k]
                    self.skipped.append('%s: <%s> %s="%s"' % (where, el.tag.split('}')[-1], k.split('}')[-1], v))
                    doc[5] = True

    def read(self, src, dst):
        for d in sorted(os.listdir(src)):
            if not os.path.isdir(os.path.join(src, d)):
                continue
            for f in sorted(os.listdir(os.path.join(src, d))):
                s, where = os.path.join(src, d, f), os.path.join(os.path.basename(os.path.dirname(src)), d, f)
                doc = [where, s, os.path.join(dst, d, f), None, d.startswith('values'), False]
                if not d.startswith('values'):
                    self.define((d.split('-')[0], f.split('.')[0]))
                if f.endswith('.xml'):
                    try:
                        doc[3] = ET.parse(s)
                    except ET.ParseError as e:
                        self.skipped.append('%s: not read (%s)' % (where, e))
                        continue
                    if doc[4]:
                        for m in doc[3].getroot().iter('macro'):
                            self.macros[m.get('name')] = (m.text or '').strip()
                    else:
                        for el in doc[3].getroot().iter():
                            for v in el.attrib.values():
                                if v.startswith('@+id/'):
                                    self.define(('id', v[5:]))
                self.docs.append(doc)

    def run(self, aars, app_names, app_attrs):
        self.attr_owner = dict.fromkeys(app_attrs, 'app')
        for d in aars:
            self.read(os.path.join('target/aar', d, 'res'), os.path.join(OUT, 'aar-res', d))
        for n in app_names:
            self.define(n)
        for doc in self.docs:                # who defines each attr's format: the app, else the first AAR
            if doc[3] is not None and doc[4]:
                for el in doc[3].getroot().iter('attr'):
                    if el.get('format') or len(el):
                        self.attr_owner.setdefault(el.get('name'), doc[0].split('/')[0])
        for doc in self.docs:
            if doc[3] is not None and doc[4]:
                self.entries(doc)
        while any([self.prune(doc) for doc in self.docs if doc[3] is not None and doc[4]] +
                  [not self.file_ok(doc) for doc in list(self.docs) if doc[3] is not None and not doc[4]]):
            pass
        for doc in self.docs:
            if doc[3] is not None and not doc[4]:
                self.other(doc)
        for where, s, t, tree, values, changed in self.docs:
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if changed:
                tree.write(t, encoding='utf-8', xml_declaration=True)
            else:
                try:
                    os.link(s, t)
                except OSError:
                    shutil.copyfile(s, t)


# ---------------------------------------------------------------- committed ids and public.xml
def committed_ids():
    """{(type, name): id} from the R.java files committed under src/main/java."""
    ids = {}
    for root, ds, fs in os.walk('src/main/java'):
        if 'R.java' in fs:
            cur = None
            for line in open(os.path.join(root, 'R.java')):
                m = re.search(r'class (\w+)\s*\{', line)
                if m and m.group(1) != 'R':
                    cur = m.group(1)
                m = re.search(r'\bint\s+(\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)\s*;', line)
                if m and cur:
                    ids[(cur, m.group(1))] = int(m.group(2), 0) & 0xffffffff
    return ids


def defined(resdir, pinned=None, attrs=None):
    """{(type, name)} that a res dir defines; fills pinned with its own <public> entries and
    attrs with the attrs that it gives a format."""
    out = set()
    if not os.path.isdir(resdir):
        return out
    for d in os.listdir(resdir):
        base = d.split('-')[0]
        for f in os.listdir(os.path.join(resdir, d)):
            p = os.path.join(resdir, d, f)
            if base != 'values':
                out.add((base, f.split('.')[0]))
            if not f.endswith('.xml'):
                continue
            try:
                root = ET.parse(p).getroot()
            except ET.ParseError:
                continue
            for el in root.iter():
                for v in el.attrib.values():
                    for m in re.finditer(r'@\+id/(\w+)', v):
                        out.add(('id', m.group(1)))
            if base != 'values':
                continue
            for el in root:
                n = el.get('name')
                if not n:
                    continue
                if el.tag == 'public' and pinned is not None:
                    pinned[(el.get('type'), n)] = int(el.get('id'), 0)
                elif el.tag == 'item':
                    out.add((el.get('type'), n))
                elif el.tag == 'declare-styleable':
                    out.add(('styleable', n))
                    for a in el:
                        if a.tag == 'attr' and ':' not in a.get('name', ''):
                            out.add(('attr', a.get('name')))
                            if attrs is not None and (a.get('format') or len(a)):
                                attrs.add(a.get('name'))
                elif el.tag in VALUE_TAGS:
                    out.add((VALUE_TAGS[el.tag], n))
                    if el.tag == 'attr' and attrs is not None and (el.get('format') or len(el)):
                        attrs.add(n)
    return out


def write_public(aars):
    pinned = {}
    app = defined('src/main/res', pinned)
    names = set(app)
    for d, _ in aars:
        names |= defined(os.path.join(OUT, 'aar-res', d))
    ids = committed_ids()
    taken = {v: k for k, v in pinned.items()}
    rows = []
    for key in sorted(names):
        v = ids.get((key[0], key[1].replace('.', '_')))
        if v is None or key in pinned or key[0] == 'styleable':
            continue
        if v in taken:
            log('%s/%s: id 0x%08x is taken by %s/%s, not pinned' % (key + (v,) + taken[v]))
            continue
        taken[v] = key
        rows.append(key + (to_build(v),))
    # every type gets aapt2's type id: a type with no pin gets its first entry pinned at index 0
    typed = {k[0] for k in names} | {k[0] for k in pinned}
    for t in sorted(typed):
        if t in TYPE_IDS and not any(r[0] == t for r in rows) and not any(k[0] == t for k in pinned):
            first = min(n for (tt, n) in names if tt == t)
            rows.append((t, first, to_build(0x7f000000 | TYPE_IDS[t] << 16)))
    os.makedirs(os.path.join(OUT, 'pub/values'), exist_ok=True)
    text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- generated by build/aapt_res.py -->\n<resources>\n' + ''.join(
        '    <public type="%s" name="%s" id="0x%08x"/>\n' % r for r in sorted(rows)) + ''.join(
        # aapt 1 reads the public ids before the @+id/ of the layouts: such an id is defined here too
        '    <item type="id" name="%s"/>\n' % r[1] for r in sorted(rows) if r[0] == 'id') + '</resources>\n'
    path = os.path.join(OUT, 'pub/values/public.xml')
    if not os.path.exists(path) or open(path).read() != text:
        open(path, 'w').write(text)
    open(os.path.join(OUT, 'app-names.txt'), 'w').write(''.join('%s %s\n' % (t, n.replace('.', '_')) for t, n in sorted(app)))
    log('%d resources pinned' % len(rows))


def prepare():
    aars = aar_packages()
    os.makedirs(OUT, exist_ok=True)
    attrs = set()
    app = sorted({(t, n.replace('.', '_')) for t, n in defined('src/main/res', attrs=attrs)})
    # the mended AAR res depend on the AARs, on this script and on what the app's res define
    key = ''.join('%s %s\n' % a for a in aars) + open(__file__).read() + repr((app, sorted(attrs)))
    stamp = os.path.join(OUT, 'aar-res.stamp')
    if not os.path.exists(stamp) or open(stamp).read() != key:
        shutil.rmtree(os.path.join(OUT, 'aar-res'), ignore_errors=True)
        san = Sanitizer()
        san.run([d for d, _ in aars if os.path.isdir(os.path.join('target/aar', d, 'res'))], app, attrs)
        open(os.path.join(OUT, 'skipped.txt'), 'w').write('\n'.join(san.skipped) + '\n')
        log('AAR res mended: %d entries left out (target/aapt/skipped.txt)' % len(san.skipped))
        open(stamp, 'w').write(key)
    write_public(aars)
    # the -S list for aapt.sh: AARs with res, in packages.txt order
    with open(os.path.join(OUT, 'aar-dirs.txt'), 'w') as f:
        for d, _ in aars:
            p = os.path.join(OUT, 'aar-res', d)
            if os.path.isdir(p) and os.listdir(p):
                f.write(p + '\n')


# ---------------------------------------------------------------- anim: type 0x18 -> 0x01
REFS = (1, 2, 7, 8)   # Res_value types that hold a resource id


def move_anim(ap):
    """Moves the anim type from ANIM_BUILD to 0x01 in resources.arsc, the compiled XML of the
    .ap_ and R.txt: the typeSpec/type chunks' id, the order of the type names and every
    Res_value (and style parent) that holds an anim id."""
    old = 0x7f00 | ANIM_BUILD

    def fix(b, o):                                  # a Res_value at o
        if b[o + 3] in REFS and struct.unpack_from('<I', b, o + 4)[0] >> 16 == old:
            b[o + 6] = 0x01
            return 1
        return 0

    def table(b):
        n, off = 0, struct.unpack_from('<H', b, 2)[0]
        off += struct.unpack_from('<I', b, off + 4)[0]             # the value string pool
        while off < len(b):
            typ, hs, size = struct.unpack_from('<HHI', b, off)
            if typ == 0x0200:                                      # package
                ts = off + struct.unpack_from('<I', b, off + 268)[0]
                count, start = struct.unpack_from('<I', b, ts + 8)[0], ts + struct.unpack_from('<H', b, ts + 2)[0]
                if count >= ANIM_BUILD:                            # swap the names of types 0x01 and 0x18
                    a, z = start, start + 4 * (ANIM_BUILD - 1)
                    b[a:a + 4], b[z:z + 4] = b[z:z + 4], b[a:a + 4]
                c = off + hs
                while c < off + size:
                    ct, chs, csize = struct.unpack_from('<HHI', b, c)
                    if ct in (0x0201, 0x0202) and b[c + 8] == ANIM_BUILD:
                        b[c + 8] = 0x01
                    if ct == 0x0201:
                        cnt, estart = struct.unpack_from('<II', b, c + 12)
                        for i in range(cnt):
                            eo = struct.unpack_from('<I', b, c + chs + 4 * i)[0]
                            if eo == 0xffffffff:
                                continue
                            e = c + estart + eo
                            esize, flags = struct.unpack_from('<HH', b, e)
                            if flags & 1:                          # a bag: parent, then (name, value) pairs
                                parent, mc = struct.unpack_from('<II', b, e + 8)
                                if parent >> 16 == old:
                                    b[e + 10] = 0x01
                                for j in range(mc):
                                    n += fix(b, e + esize + 12 * j + 4)
                            else:
                                n += fix(b, e + esize)
                    c += csize
            off += size
        return n

    def xml(b):
        n, off = 0, 8
        while off < len(b):
            typ, hs, size = struct.unpack_from('<HHI', b, off)
            if typ == 0x0102:                                      # start element
                ext = off + hs
                astart, asize, acount = struct.unpack_from('<HHH', b, ext + 8)
                for i in range(acount):
                    n += fix(b, ext + astart + asize * i + 12)
            elif typ == 0x0104:                                    # CDATA
                n += fix(b, off + hs + 4)
            off += size
        return n

    zin = zipfile.ZipFile(ap)
    items = [(i, bytearray(zin.read(i))) for i in zin.infolist()]
    zin.close()
    n = 0
    for info, b in items:
        if info.filename == 'resources.arsc':
            n += table(b)
        elif info.filename.endswith('.xml') and b[:2] == b'\x03\x00':
            n += xml(b)
    with zipfile.ZipFile(ap + '.tmp', 'w') as z:
        for info, b in items:
            z.writestr(info, bytes(b))
    os.replace(ap + '.tmp', ap)
    rtxt = os.path.join(OUT, 'R.txt')
    text = open(rtxt).read()
    open(rtxt, 'w').write(re.sub(r'0x%04x(?=[0-9a-f]{4}\b)' % old, '0x7f01', text))
    log('anim moved to type 0x01 (%d references)' % n)


# ---------------------------------------------------------------- R.java
def read_rtxt(path):
    """ints {(type, name): id}, arrays {styleable: [attr ids]}, index {child: [styleable, index]}."""
    ints, arrays, index, st = {}, {}, {}, None
    for line in open(path):
        f = line.split()
        if len(f) < 4:
            continue
        if f[0] == 'int[]':
            st = f[2]
            arrays[st] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+', line)]
        elif f[1] == 'styleable':
            index[f[2]] = [st if st and f[2].startswith(st + '_') else None, int(f[3], 0)]
        else:
            ints[(f[1], f[2])] = int(f[3], 0)
    return ints, arrays, index


def newer_attr_ids():
    """{name: id} of framework attrs newer than API 29, read from Robolectric's android-all jar."""
    cache = os.path.join(OUT, 'android-attrs.txt')
    if not os.path.exists(cache):
        jars = sorted(glob.glob(os.path.expanduser(
            '~/.m2/repository/org/robolectric/android-all/15-robolectric-*/android-all-*.jar')))
        found = {}
        if jars:
            found = class_constants(zipfile.ZipFile(jars[-1]).read('android/R$attr.class'))
        else:
            log('android-all jar not found: framework attrs newer than API 29 are left out of styleables')
        open(cache, 'w').write(''.join('%s %d\n' % kv for kv in sorted(found.items())))
    return {l.split()[0]: int(l.split()[1]) for l in open(cache)}


def class_constants(b):
    """static final int fields of a class file: {name: value}."""
    pos, n = 10, struct.unpack_from('>H', b, 8)[0]
    pool, i = [None] * n, 1
    while i < n:
        tag = b[pos]
        if tag == 1:
            ln = struct.unpack_from('>H', b, pos + 1)[0]
            pool[i] = b[pos + 3:pos + 3 + ln].decode('utf-8', 'replace'); pos += 3 + ln
        elif tag == 3:
            pool[i] = struct.unpack_from('>i', b, pos + 1)[0]; pos += 5
        elif tag in (4, 9, 10, 11, 12, 17, 18):
            pos += 5
        elif tag in (5, 6):
            pos += 9; i += 1
        elif tag in (7, 8, 16, 19, 20):
            pos += 3
        elif tag == 15:
            pos += 4
        i += 1
    pos += 6
    pos += 2 + 2 * struct.unpack_from('>H', b, pos)[0]
    out, count = {}, struct.unpack_from('>H', b, pos)[0]
    pos += 2
    for _ in range(count):
        _, ni, di, ac = struct.unpack_from('>HHHH', b, pos); pos += 8
        for _ in range(ac):
            an, ln = struct.unpack_from('>HI', b, pos)
            if pool[an] == 'ConstantValue' and pool[di] == 'I':
                out[pool[ni]] = pool[struct.unpack_from('>H', b, pos + 6)[0]]
            pos += 6 + ln
    return out


def java(package, ints, arrays, index, final=True):
    fin = 'final ' if final else ''
    by = {}
    for (t, n), v in ints.items():
        by.setdefault(t, []).append('        public static %sint %s = 0x%08x;\n' % (fin, n, v))
    for n, a in arrays.items():
        by.setdefault('styleable', []).append('        public static %sint[] %s = { %s };\n' % (
            fin, n, ', '.join('0x%08x' % x for x in a)))
    for n, v in index.items():
        by.setdefault('styleable', []).append('        public static %sint %s = %d;\n' % (fin, n, v[1]))
    s = '/* generated by build/aapt_res.py from aapt\'s R.txt */\npackage %s;\n\npublic final class R {\n' % package
    for t in sorted(by):
        s += '    public static final class %s {\n%s    }\n' % (t, ''.join(sorted(by[t])))
    path = os.path.join(GEN, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(s + '}\n')


def rjava(own_packages):
    move_anim(os.path.join(OUT, 'resources.ap_'))
    ints, arrays, index = read_rtxt(os.path.join(OUT, 'R.txt'))
    # styleable attrs that the API 29 framework lacks (android:lStar ...) get their id from API 35
    newer, wanted = None, {}
    for d, _ in aar_packages():
        p = os.path.join('target/aar', d, 'R.txt')
        if os.path.exists(p):
            for line in open(p):
                f = line.split()
                if len(f) == 4 and f[0] == 'int' and f[1] == 'styleable' and f[2] not in index:
                    m = re.match(r'(\w+?)_android_(\w+)$', f[2])
                    if m and m.group(1) in arrays:
                        wanted.setdefault(m.group(1), set()).add(m.group(2))
    for st, attrs in wanted.items():
        newer = newer if newer is not None else newer_attr_ids()
        add = {a: newer[a] for a in attrs if a in newer}
        if add:
            old = arrays[st]
            arrays[st] = sorted(old + list(add.values()))
            for v in index.values():
                if v[0] == st:
                    v[1] = arrays[st].index(old[v[1]])
            for a, v in add.items():
                index['%s_android_%s' % (st, a)] = [st, arrays[st].index(v)]
    shutil.rmtree(GEN, ignore_errors=True)
    java(APP_PACKAGE, ints, arrays, index)
    done, missing = {APP_PACKAGE}, []
    symbols = {}                          # AAR package -> the symbols of its R.txt (AARs may share one)
    for d, pkg in aar_packages():
        p = os.path.join('target/aar', d, 'R.txt')
        if pkg != APP_PACKAGE and os.path.exists(p) and os.path.getsize(p):
            li, la, lx = read_rtxt(p)
            s = symbols.setdefault(pkg, ({}, {}, {}))
            s[0].update(li); s[1].update(la); s[2].update(lx)
    for pkg, (li, la, lx) in sorted(symbols.items()):
        done.add(pkg)
        missing += ['%s %s/%s' % ((pkg,) + k) for k in li if k not in ints]
        missing += ['%s styleable/%s' % (pkg, k) for k in la if k not in arrays]
        # what the table lacks (left out above, or of another version of the AAR) is 0
        java(pkg, {k: ints.get(k, 0) for k in li}, {k: arrays.get(k, []) for k in la},
             {k: index.get(k, v) for k, v in lx.items()})
    open(os.path.join(OUT, 'missing.txt'), 'w').write(''.join(m + '\n' for m in missing))
    if missing:
        log('%d symbols of AAR R.txt files are not in the table: 0 in their R (target/aapt/missing.txt)'
            % len(missing))
    app = set(tuple(l.split()) for l in open(os.path.join(OUT, 'app-names.txt')))
    committed = set()
    for root, ds, fs in os.walk('src/main/java'):
        if 'R.java' in fs:
            m = re.search(r'^\s*package\s+([\w.]+)', open(os.path.join(root, 'R.java')).read(), re.M)
            committed.add(m.group(1) if m else '')
    own_i = {k: v for k, v in ints.items() if k in app}
    styles = {n for (t, n) in app if t == 'styleable'}
    own_a = {k: v for k, v in arrays.items() if k in styles}
    own_x = {k: v for k, v in index.items() if v[0] in styles}
    for pkg in own_packages:
        if pkg not in done and pkg not in committed:
            done.add(pkg)
            java(pkg, own_i, own_a, own_x)
    log('R.java written for %d packages' % len(done))


if __name__ == '__main__':
    if sys.argv[1] == 'prepare':
        prepare()
    else:
        rjava(sys.argv[2:])
