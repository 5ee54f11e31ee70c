#!/usr/bin/env python3
"""Flatten an Android dependency graph for Maven.
Maven cannot resolve AndroidX/Google POMs transitively (aar deps declared as jar,
exact-version ranges from Gradle).  This walks the POMs with Gradle semantics
(highest requested version wins, unless pinned) and prints <dependency> entries
with the right <type> and exclusions=*.
usage: resolve.py roots.txt > deps.xml   (roots.txt: g:a:v per line; 'pin g:a:v' forces a version;
'skip g:a' drops an artifact)"""
import os, re, sys, subprocess, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
def path(g, a, v, ext): return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
def fetch(gavs, ext='pom'):
    need = [x for x in gavs if not os.path.exists(path(*x, ext))]
    if not need: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g, a, v in need)
    open(f'{d}/pom.xml', 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', f'{d}/pom.xml', 'dependency:resolve', '-Dmdep.failOnMissingDependencies=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if ext == 'pom':  # fall back one by one (reports which are missing)
        for x in need:
            if not os.path.exists(path(*x, 'pom')):
                subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={x[0]}:{x[1]}:{x[2]}:pom', '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
pomcache = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in pomcache: return pomcache[k]
    fetch([k]); r = ET.parse(path(g, a, v, 'pom')).getroot()
    props = {'project.version': v, 'version': v, 'project.groupId': g}
    par = r.find(NS + 'parent')
    pdeps = {}
    if par is not None:
        pg, pa, pv = (par.find(NS + t).text for t in ('groupId', 'artifactId', 'version'))
        pp = pom(pg, pa, pv); props.update(pp['props']); pdeps = dict(pp['mgmt'])
        props['project.parent.version'] = pv
        props.update({'project.version': v, 'version': v, 'project.groupId': g})
    for p in (r.find(NS + 'properties') or []): props[p.tag[len(NS):]] = p.text or ''
    def sub(s):
        for _ in range(5): s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
        return s
    mgmt = dict(pdeps)
    dm = r.find(NS + 'dependencyManagement')
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            mgmt[(sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId')))] = sub(d.findtext(NS + 'version'))
    deps = []
    ds = r.find(NS + 'dependencies')
    for d in (ds if ds is not None else []):
        scope = d.findtext(NS + 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '') == 'true': continue
        dg, da = sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId'))
        dv = sub(d.findtext(NS + 'version')) or mgmt.get((dg, da))
        dv = re.sub(r'^[\[(]([^,\])]+).*$', r'\1', dv or '')
        deps.append((dg, da, dv))
    res = {'props': props, 'mgmt': mgmt, 'deps': deps, 'packaging': sub(r.findtext(NS + 'packaging') or 'jar')}
    pomcache[k] = res; return res
def vkey(v): return [(0, int(x)) if x.isdigit() else (-1, x) for x in re.split(r'[.\-]', v)]
roots, pins, skips, aligns = [], {}, set(), []
for line in open(sys.argv[1]):
    line = line.split('#')[0].strip()
    if not line: continue
    if line.startswith('pin '): g, a, v = line[4:].split(':'); pins[(g, a)] = v
    elif line.startswith('skip '): skips.add(tuple(line[5:].split(':')))
    elif line.startswith('align '): aligns.append(tuple(line[6:].split()))
    else: roots.append(tuple(line.split(':')))
chosen = {}
while True:
    want = {}; seen = set(); frontier = list(roots); edges = {}
    while frontier:
        fetch([x for x in frontier if (x[0], x[1]) not in skips])
        nxt = []
        for g, a, v in frontier:
            ga = (g, a)
            if ga in skips: continue
            if ga not in want or vkey(v) > vkey(want[ga]): want[ga] = v
            for pre, av in aligns:
                if f'{g}:{a}'.startswith(pre): pins[ga] = av
            v = pins.get(ga) or chosen.get(ga) or v
            if (g, a, v) in seen: continue
            seen.add((g, a, v))
            try: deps = pom(g, a, v)['deps']
            except FileNotFoundError: print(f'<!-- not served: {g}:{a}:{v} -->', file=sys.stderr); continue
            for d in deps:
                edges.setdefault((d[0], d[1]), set()).add(f'{a}:{v}->{d[2]}')
                nxt.append(d)
        frontier = nxt
    new = {ga: pins.get(ga, v) for ga, v in want.items()}
    if new == chosen: break
    chosen = new
out = []
for (g, a), v in sorted(chosen.items()):
    p = pom(g, a, v)['packaging']
    if p == 'pom': out.append(f'    <!-- {g}:{a}:{v} (pom only) -->'); continue
    t = 'aar' if p == 'aar' else 'jar'
    tt = '' if t == 'jar' else '<type>aar</type>'
    out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
print('\n'.join(out))
for (g, a), v in sorted(chosen.items()):
    rq = sorted({e.split('->')[1] for e in edges.get((g, a), [])})
    if len(rq) > 1 or (g, a) in pins: print(f'<!-- {g}:{a} chosen {v}; requested {rq} -->', file=sys.stderr)
