#!/usr/bin/env python3
"""Run by Maven in generate-sources: puts every AAR's classes on the class paths, links the app's
resources with the libraries' through Debian's aapt into R.java and a resource APK, and tells
Robolectric where they are.

Usage: prepare_android.py <target dir> <file listing the AARs> <android jar for aapt -I>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

PACKAGE = "com.example.tinyzoneapp"
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/") or (name.startswith("META-INF/") and not name.endswith(".kotlin_module")):
                continue
            jar.extract(name, dest)


def api_level(folder):
    match = re.search(r"-v(\d+)$", folder)
    return int(match.group(1)) if match else 0


def rewrite_values(text):
    """aapt v1 reads only the older form of a few resource kinds that newer libraries use."""
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r"\s*<macro name=[^>]*>[^<]*</macro>", "", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)

    def styleable(match):
        seen = set()

        def attr(m):
            name = m.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return '<attr name="%s"/>' % name
        body = re.sub(r'<attr [^>]*?name="(android:[^"]+)"[^>]*?(?:/>|>\s*</attr>)', attr, match.group(2))
        return match.group(1) + body + "</declare-styleable>"
    return re.sub(r"(<declare-styleable[^>]*>)(.*?)</declare-styleable>", styleable, text, flags=re.S)


def ids_in(text):
    """Ids that a resource file names; aapt v1 wants each declared in a values file."""
    return set(re.findall(r'@\+?id/([\w.]+)', text)) | set(re.findall(r'<public type="id" name="([\w.]+)"', text))


def copy_res(src, dest, ids):
    macros, fractions = {}, set()
    for values in glob.glob(os.path.join(src, "values*", "*.xml")):
        with open(values, encoding="utf-8") as f:
            text = f.read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
        fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', text))
    for folder in sorted(os.listdir(src)):
        if api_level(folder) > 34:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            if name.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                ids.update(ids_in(text))
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                text = re.sub(r"@dimen/([\w.]+)", lambda m: ("@fraction/" if m.group(1) in fractions else "@dimen/")
                              + m.group(1), text)
                if folder.startswith("values"):
                    text = rewrite_values(text)
                with open(os.path.join(dest, folder, name), "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copy(path, os.path.join(dest, folder, name))


def main(target, aar_list, android_jar):
    classes = os.path.join(target, "classes")
    work = os.path.join(target, "aars")
    shutil.rmtree(work, ignore_errors=True)
    with open(aar_list) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]
    ids = set()
    res_dirs, packages = [], []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(work, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unpack_jar(jar, classes)
        if os.path.isdir(os.path.join(out, "res")):
            copy_res(os.path.join(out, "res"), os.path.join(out, "res-aapt"), ids)
        if os.path.isdir(os.path.join(out, "res-aapt")):
            res_dirs.append(os.path.join(out, "res-aapt"))
        r_txt = os.path.join(out, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    app_res = os.path.join(ROOT, "src", "main", "res")
    for path in glob.glob(os.path.join(app_res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            ids.update(ids_in(f.read()))
    ids_res = os.path.join(work, "ids", "values")
    os.makedirs(ids_res)
    with open(os.path.join(ids_res, "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    r_out = os.path.join(target, "generated-sources", "r")
    os.makedirs(r_out, exist_ok=True)
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    apk = os.path.join(target, "web-browser.apk")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
               "-S", app_res]
    for res in res_dirs + [os.path.dirname(ids_res)]:
        command += ["-S", res]
    command += ["-I", android_jar, "-J", r_out, "--extra-packages", ":".join(sorted(set(packages))), "-F", apk]
    subprocess.run(command, check=True)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, apk, PACKAGE))


if __name__ == "__main__":
    main(*sys.argv[1:4])
