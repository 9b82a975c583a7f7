#!/usr/bin/env python3
"""Resource step of the Maven build (run by build/aapt.sh, from the project root).

1. Unpacks each library AAR copied to target/aar-files: its classes.jar goes into target/classes (so the libraries
   are on the compile and test class path), its res/ into a copy that Debian's aapt 10 can read.
2. Compiles src/main/res and the manifest together with every library's res (aapt package, framework-res.apk of API 29),
   writing R.java for the app and for each library package, and the resource APK.
3. Writes com/android/tools/test_config.properties for Robolectric.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.calrolin.sports"
T = "target"


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", out))


def fix_values(text, attrs, macros):
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>\s*', "", text)
    text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    unknown = lambda n: n not in attrs
    # attrs, style items and declare-styleable entries that name framework attrs newer than API 29
    text = re.sub(r'<attr name="android:(\w+)"[^>]*?/>\s*', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)\s*',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'<attr (format="[^"]*" )(name="android:\w+")', r"<attr \2", text)
    text = re.sub(r'<attr (name="android:\w+") format="[^"]*"', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_res(src, dst, attrs):
    macros = {}
    for f in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                text = fix_values(text, attrs, macros)
            else:
                text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'\s(android:\w+)="[^"]*"',
                              lambda m: "" if m.group(1)[8:] not in attrs and m.group(1) != "android:id" else m.group(0), text)
            open(out, "w", encoding="utf-8").write(text)


def add_lstar(java):
    """androidx.core reads ColorStateListItem_android_lStar (API 31 attr, id 0x01010647), which aapt 10 dropped."""
    text = open(java, encoding="utf-8").read()
    if "int[] ColorStateListItem = {" not in text or "ColorStateListItem_android_lStar" in text:
        return
    text = re.sub(r"(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f,)", r"\1 0x01010647,", text)
    text = re.sub(r"int ColorStateListItem_(alpha|lStar) = (\d+);",
                  lambda m: "int ColorStateListItem_%s = %d;" % (m.group(1), int(m.group(2)) + 1), text)
    text = text.replace("public static final int ColorStateListItem_android_alpha = 1;",
                        "public static final int ColorStateListItem_android_alpha = 1;\n"
                        "        public static final int ColorStateListItem_android_lStar = 2;")
    open(java, "w", encoding="utf-8").write(text)


def main():
    attrs = framework_attrs()
    for d in ("aar", "aar-res", "generated-sources/r", "src"):
        shutil.rmtree(os.path.join(T, d), ignore_errors=True)
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aar-files", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if "classes.jar" in names:
                with zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith("/") and entry != "META-INF/MANIFEST.MF":
                            jar.extract(entry, os.path.join(T, "classes"))
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
            pkg = re.search(r'package="([^"]+)"', manifest)
            if pkg and pkg.group(1) != PACKAGE:
                packages.append(pkg.group(1))
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if res:
                raw = os.path.join(T, "aar", name)
                for n in res:
                    z.extract(n, raw)
                copy_res(os.path.join(raw, "res"), os.path.join(T, "aar-res", name), attrs)
                res_dirs.append(os.path.join(T, "aar-res", name))
    os.makedirs(os.path.join(T, "generated-sources", "r"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
           "-J", os.path.join(T, "generated-sources", "r"), "-F", os.path.join(T, "resources.apk"),
           "-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    if packages:
        cmd += ["--extra-packages", ":".join(sorted(set(packages)))]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)
    for java in glob.glob(os.path.join(T, "generated-sources", "r", "**", "R.java"), recursive=True):
        add_lstar(java)
    props = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    root = os.getcwd()
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % root)
        f.write("android_merged_assets=%s/src/main/assets\n" % root)
        f.write("android_resource_apk=%s/%s/resources.apk\n" % (root, T))
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main()
