#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml): python3 build/prepare.py TARGET_DIR [NOT_BUILT_LIST]

1. Unpacks the served AARs that maven-dependency-plugin copied to TARGET/aar: their classes (classes.jar and
   libs/*.jar) into TARGET/classes, which both compilers and the tests have on their class path, and their res/.
2. Links src/main/res with the AARs' res/ by Debian's aapt against Android's framework-res.apk: R.java for the
   manifest's package and for every package that code takes R from, and the resource package Robolectric loads
   (named in com/android/tools/test_config.properties on the test class path).
3. Writes the kotlinx.android.synthetic view accessors, one package per layout, as the old compiler plugin did.
4. Lays out the sources that build: src/main/java less the files and folders listed in build/not-built.txt,
   and src/test/java less the tests under those paths.
"""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
GEN = os.path.join(TARGET, "generated-sources")
MAIN = os.path.join(ROOT, "src", "main")
NOT_BUILT = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, "build", "not-built.txt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID = "{http://schemas.android.com/apk/res/android}"
# The old support library is there for ARouter's classes only; its resources repeat androidx's.
CLASSES_ONLY = ("com/android/support/", "android/arch/")
# Packages outside the manifest's that code imports R from.
OWN_R_PACKAGES = ["com.pelvatix.supplychain.base", "com.pelvatix.supplychain.report",
                  "com.pelvatix.supplychain.utility", "com.pelvatix.ris_mobile", "com.pelvatix.mdb_baking",
                  "com.pelvatix.mdb_mall", "com.pelvatix.mdb_im"]


def old_aapt_values(data, path):
    """Writes an AAR's values file in the form Debian's aapt (v1) reads: <id> as <item type="id">, and each
    attribute once in a declare-styleable, with no format given again to android: attributes."""
    root = ElementTree.fromstring(data)
    for el in root:
        if el.tag == "id":
            el.tag = "item"
            el.set("type", "id")
        elif el.tag == "declare-styleable":
            seen = set()
            for attr in list(el):
                if attr.get("name") in seen:
                    el.remove(attr)
                elif attr.get("name", "").startswith("android:"):
                    attr.attrib.pop("format", None)
                seen.add(attr.get("name"))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    ElementTree.ElementTree(root).write(path, encoding="utf-8", xml_declaration=True)


def unpack_aars():
    """Unpacks each AAR once; returns [(res dir, package)] of those with resources."""
    aar_root, out = os.path.join(TARGET, "aar"), os.path.join(TARGET, "aar-unpacked")
    classes = os.path.join(TARGET, "classes")
    found = []
    for base, _, files in os.walk(aar_root):
        for name in sorted(files):
            if not name.endswith(".aar"):
                continue
            path = os.path.join(base, name)
            rel = os.path.relpath(path, aar_root)
            dest = os.path.join(out, rel[:-4])
            stamp = os.path.join(dest, ".unpacked-kotlin")
            if not os.path.exists(stamp):
                shutil.rmtree(dest, ignore_errors=True)
                os.makedirs(dest)
                with zipfile.ZipFile(path) as aar:
                    for entry in aar.namelist():
                        if entry.startswith("res/values") and entry.endswith(".xml"):
                            old_aapt_values(aar.read(entry), os.path.join(dest, entry))
                        elif entry.startswith("res/layout") and entry.endswith(".xml"):
                            # aapt v1 wants an id declared before a sibling refers to it
                            os.makedirs(os.path.dirname(os.path.join(dest, entry)), exist_ok=True)
                            with open(os.path.join(dest, entry), "wb") as fh:
                                fh.write(aar.read(entry).replace(b'"@id/', b'"@+id/'))
                        elif entry.startswith("res/") or entry == "AndroidManifest.xml":
                            aar.extract(entry, dest)
                        elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                            jar = aar.extract(entry, dest)
                            with zipfile.ZipFile(jar) as classes_jar:
                                for c in classes_jar.namelist():
                                    # Kotlin finds top-level functions through META-INF/*.kotlin_module
                                    if (c.endswith(".class") and not c.startswith("META-INF/")) or \
                                            c.endswith(".kotlin_module"):
                                        classes_jar.extract(c, classes)
                open(stamp, "w").close()
            if rel.replace(os.sep, "/").startswith(CLASSES_ONLY):
                continue
            manifest = os.path.join(dest, "AndroidManifest.xml")
            res = os.path.join(dest, "res")
            if os.path.isdir(res) and os.listdir(res) and os.path.exists(manifest):
                found.append((res, ElementTree.parse(manifest).getroot().get("package")))
    return found


def link_resources(aars):
    manifest = os.path.join(MAIN, "AndroidManifest.xml")
    package = ElementTree.parse(manifest).getroot().get("package")
    r_dir = os.path.join(GEN, "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = [p for p in OWN_R_PACKAGES + [p for _, p in aars] if p != package]
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", r_dir, "-F", apk,
           "--extra-packages", ":".join(sorted(set(extra)))]
    assets = os.path.join(MAIN, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for res in [os.path.join(MAIN, "res")] + [r for r, _ in aars]:
        cmd += ["-S", res]
    subprocess.run(cmd, check=True)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                 f"android_merged_assets={assets}\nandroid_custom_package={package}\n")
    return package


def view_class(tag):
    if "." in tag:
        return tag
    if tag in ("View", "ViewStub", "SurfaceView", "TextureView", "ViewGroup"):
        return "android.view." + tag
    if tag == "WebView":
        return "android.webkit.WebView"
    if tag in ("include", "merge", "fragment", "requestFocus", "view"):
        return "android.view.View"
    return "android.widget." + tag


def built(cls):
    """The accessor's type for a view class: View for a class of the project's own whose source is not built
    (yet), and a generic class of its own with star projections."""
    if not cls.startswith("com.pelvatix."):
        return cls
    path = os.path.join(GEN, "built", *cls.split("."))
    for source in (path + ".java", path + ".kt"):
        if os.path.exists(source):
            with open(source, encoding="utf-8") as fh:
                m = re.search(r"class\s+%s\s*<([^>]*)>" % re.escape(cls.split(".")[-1]), fh.read())
            return cls + "<%s>" % ", ".join("*" * (m.group(1).count(",") + 1)) if m else cls
    return "android.view.View"


def synthetic(package):
    """kotlinx.android.synthetic.main.LAYOUT.* (Activity, Fragment, Dialog) and .view.* (View) accessors."""
    out = os.path.join(GEN, "synthetic")
    shutil.rmtree(out, ignore_errors=True)
    res = os.path.join(MAIN, "res")
    layouts = {}
    for folder in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        if not folder.startswith("layout"):
            continue
        for name in sorted(os.listdir(os.path.join(res, folder))):
            if not name.endswith(".xml"):
                continue
            ids = layouts.setdefault(name[:-4], {})
            for el in ElementTree.parse(os.path.join(res, folder, name)).iter():
                ref = el.get(ANDROID + "id") or ""
                m = re.match(r"@\+?id/(\w+)$", ref)
                if m:
                    cls = built(view_class(el.tag))
                    ids[m.group(1)] = cls if ids.get(m.group(1), cls) == cls else "android.view.View"
    for layout, ids in layouts.items():
        if not ids:
            continue
        pkg = f"kotlinx.android.synthetic.main.{layout}"
        folder = os.path.join(out, *pkg.split("."))
        os.makedirs(os.path.join(folder, "view"), exist_ok=True)
        head = ('@file:Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")\n'
                f"package {pkg}%s\n\nimport {package}.R\n\n")
        owners = [("android.app.Activity", "findViewById"), ("android.app.Dialog", "findViewById"),
                  ("androidx.fragment.app.Fragment", "requireView().findViewById")]
        with open(os.path.join(folder, "Layout.kt"), "w") as fh:
            fh.write(head % "")
            for vid, cls in sorted(ids.items()):
                for owner, call in owners:
                    fh.write(f"val {owner}.{vid}: {cls} get() = {call}<{cls}>(R.id.{vid})\n")
        with open(os.path.join(folder, "view", "View.kt"), "w") as fh:
            fh.write(head % ".view")
            for vid, cls in sorted(ids.items()):
                fh.write(f"val android.view.View.{vid}: {cls} get() = findViewById<{cls}>(R.id.{vid})\n")


def built_sources():
    """Copies src/main/java less build/not-built.txt (first word of a line: a path below src/main/java),
    and src/test/java less the tests under those same paths and the tests (XTest) of listed files."""
    skip = set()
    with open(NOT_BUILT) as fh:
        for line in fh:
            words = line.split()
            if words and not words[0].startswith("#"):
                skip.add(words[0].strip("/"))
    copy_less(os.path.join(MAIN, "java"), os.path.join(GEN, "built"), skip)
    copy_less(os.path.join(ROOT, "src", "test", "java"), os.path.join(TARGET, "generated-test-sources", "built"), skip)


def copy_less(src, out, skip):
    shutil.rmtree(out, ignore_errors=True)
    for base, dirs, files in os.walk(src):
        rel = os.path.relpath(base, src).replace(os.sep, "/")
        rel = "" if rel == "." else rel + "/"
        dirs[:] = [d for d in dirs if rel + d not in skip]
        for name in files:
            tested = re.sub(r"Tests?\.(java|kt)$", "", name)
            if rel + name in skip or not name.endswith((".java", ".kt")) or \
                    rel + tested + ".java" in skip or rel + tested + ".kt" in skip:
                continue
            os.makedirs(os.path.join(out, rel), exist_ok=True)
            # a new time stamp: javac compiles every file again, with the R constants of this link
            shutil.copy(os.path.join(base, name), os.path.join(out, rel, name))


if __name__ == "__main__":
    package = link_resources(unpack_aars())
    built_sources()
    synthetic(package)
