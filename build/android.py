#!/usr/bin/env python3
"""Android steps of the Maven build (generate-sources): unpack the aar dependencies, put their classes on the classpath,
fix their resources for Debian's aapt (API 29 framework), give the project's resources the ids its tracked R classes name,
compile all resources with aapt (R of the libraries, resource apk for Robolectric) and relocate the parcelize plugin."""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

TARGET = sys.argv[1]
ROOT = os.path.dirname(TARGET)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
OWN_R = ["com/evrorex/wosjwd", "com/garvevia/base", "com/dalrotix/viewx"]
AARS, UNPACKED, CLASSES = f"{TARGET}/aars", f"{TARGET}/aar", f"{TARGET}/classes"
GEN, PUBLIC = f"{TARGET}/generated-sources/r", f"{TARGET}/res-public"


def framework_attrs():
    cache = f"{TARGET}/framework-attrs.txt"
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "d", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        open(cache, "w").write("\n".join(sorted(set(re.findall(r"android:attr/(\w+)", out)))))
    return set(open(cache).read().split())


def fix_values(text, known):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, lines = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr\b[^>]*name="android:(\w+)"', line)
            if a:
                if a.group(1) not in known or a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                line = re.sub(r'\s*format="[^"]*"', "", line)
            lines.append(line)
        return "\n".join(lines)
    text = re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", styleable, text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text, macros


def fix_res(res, known):
    for d in glob.glob(f"{res}/*-v*"):
        v = re.search(r"-v(\d+)$", d)
        if v and int(v.group(1)) >= 30:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(f"{res}/values*/*.xml"):
        text, m = fix_values(open(f, encoding="utf-8").read(), known)
        macros.update(m)
        open(f, "w", encoding="utf-8").write(text)
    for f in glob.glob(f"{res}/*/*.xml"):
        text = open(f, encoding="utf-8").read()
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if "/values" not in f:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def unpack():
    done = f"{UNPACKED}/.done"
    aars = sorted(glob.glob(f"{AARS}/*.aar"))
    key = "\n".join(aars + sorted(glob.glob(f"{AARS}-test/*.aar")))
    if os.path.exists(done) and open(done).read() == key:
        return
    shutil.rmtree(UNPACKED, ignore_errors=True)
    known = framework_attrs()
    for aar in aars:
        dest = f"{UNPACKED}/{os.path.basename(aar)[:-4]}"
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [f"{dest}/classes.jar"] + glob.glob(f"{dest}/libs/*.jar"):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
        if os.path.isdir(f"{dest}/res"):
            fix_res(f"{dest}/res", known)
    main = {os.path.basename(a) for a in aars}
    for aar in glob.glob(f"{AARS}-test/*.aar"):
        if os.path.basename(aar) not in main:
            with zipfile.ZipFile(aar) as z, zipfile.ZipFile(z.open("classes.jar")) as jar:
                jar.extractall(f"{TARGET}/test-classes", [n for n in jar.namelist() if not n.startswith("META-INF/")])
    open(done, "w").write(key)


def own_ids():
    """type -> name -> id, from the tracked R classes."""
    ids = {}
    for pkg in OWN_R:
        kind = None
        for line in open(f"{ROOT}/src/main/java/{pkg}/R.java", encoding="utf-8"):
            c = re.search(r"static final class (\w+)", line)
            if c:
                kind = c.group(1)
            f = re.search(r"public static int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if f and kind != "styleable":
                ids.setdefault(kind, {})[f.group(1)] = hex(int(f.group(2), 0))
    return ids


def defined(res):
    """(type, name) of every resource the project defines."""
    out = set()
    for f in glob.glob(f"{res}/*/*"):
        folder, name = f.split("/")[-2], os.path.basename(f).split(".")[0]
        text = open(f, encoding="utf-8").read() if f.endswith(".xml") else ""
        if folder.startswith("values"):
            for tag, attrs, n in re.findall(r'<([\w-]+)([^>]*?)\bname="([^":]+)"', text):
                t = re.search(r'type="(\w+)"', attrs)
                kind = t.group(1) if tag == "item" and t else {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                if kind in ("string", "color", "dimen", "style", "attr", "bool", "integer", "array", "id", "drawable", "plurals"):
                    out.add((kind, n))
        else:
            out.add((folder.split("-")[0], name))
            out.update(("id", i) for i in re.findall(r'@\+id/(\w+)', text))
    return out


def public_xml(res):
    ids, lines = own_ids(), ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for kind, name in sorted(defined(res)):
        rid = ids.get(kind, {}).get(name.replace(".", "_"))
        if rid and kind != "attr":  # aapt v1 keeps attr as type 1: attrs get its own ids
            lines.append(f'    <public type="{kind}" name="{name}" id="{rid}"/>')
            if kind == "id":  # aapt wants ids that only layouts create (@+id) declared before they are made public
                lines.append(f'    <item type="id" name="{name}"/>')
    os.makedirs(f"{PUBLIC}/values", exist_ok=True)
    open(f"{PUBLIC}/values/public.xml", "w").write("\n".join(lines + ["</resources>", ""]))


def aapt():
    res_dirs, packages = [], []
    for dest in sorted(glob.glob(f"{UNPACKED}/*")):
        manifest = f"{dest}/AndroidManifest.xml"
        if os.path.exists(manifest):
            pkg = re.search(r'package="([\w.]+)"', open(manifest, encoding="utf-8").read())
            if pkg and os.path.isdir(f"{dest}/res") and os.listdir(f"{dest}/res"):
                res_dirs += ["-S", f"{dest}/res"]
                packages.append(pkg.group(1))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", f"{ROOT}/src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-S", f"{ROOT}/src/main/res", "-S", PUBLIC] + res_dirs + [
           "--extra-packages", ":".join(sorted(set(packages) - {p.replace("/", ".") for p in OWN_R})),
           "-J", GEN, "-F", f"{TARGET}/resources.ap_"]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stderr[-6000:])
    for pkg in OWN_R:
        if os.path.exists(f"{GEN}/{pkg}/R.java"):
            os.remove(f"{GEN}/{pkg}/R.java")
    for r_java in glob.glob(f"{GEN}/**/R.java", recursive=True):
        text = open(r_java, encoding="utf-8").read()
        lstar = re.search(r"public static final int ColorStateListItem_lStar = (\w+);", text)
        if lstar and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(lstar.group(0), lstar.group(0) +
                                f"\n        public static final int ColorStateListItem_android_lStar = {lstar.group(1)};")
            open(r_java, "w", encoding="utf-8").write(text)


def relocate(src, dst):
    """The parcelize plugin targets the shaded compiler; the Maven plugin runs the unshaded one."""
    old, new = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"

    def cls(data):
        out, i = bytearray(data[:10]), 10
        count = struct.unpack(">H", data[8:10])[0]
        k = 1
        while k < count:
            tag = data[i]
            if tag == 1:
                n = struct.unpack(">H", data[i + 1:i + 3])[0]
                s = data[i + 3:i + 3 + n].replace(old, new).replace(old.replace(b"/", b"."), new.replace(b"/", b"."))
                out += bytes([1]) + struct.pack(">H", len(s)) + s
                i += 3 + n
            else:
                size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
                out += data[i:i + 1 + size]
                i += 1 + size
                k += 1 if tag in (5, 6) else 0
            k += 1
        return bytes(out + data[i:])
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            data = cls(data) if item.filename.endswith(".class") else data.replace(old.replace(b"/", b"."), new.replace(b"/", b"."))
            zout.writestr(item.filename.replace(old.decode(), new.decode()), data)


os.makedirs(CLASSES, exist_ok=True)
unpack()
public_xml(f"{ROOT}/src/main/res")
aapt()
plugin = glob.glob(f"{TARGET}/plugins/kotlin-parcelize-compiler-*.jar")
if plugin and not os.path.exists(f"{TARGET}/plugins/parcelize.jar"):
    relocate(plugin[0], f"{TARGET}/plugins/parcelize.jar")
