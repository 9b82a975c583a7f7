#!/usr/bin/env python3
"""Recomputes the exclusion list in pom.xml (a developers' tool, not part of the build).

From the project root, after one `mvn -B test-compile` (and `bash build/trial.sh` once, for target/cp.txt):
  python3 build/exclusions.py [--empty] [--keep FILE]
Compiles src/main/java less the list (Kotlin, then Java against the Kotlin classes), adds every file that has an
error to the list, and repeats until all compiles. With --empty it starts from an empty list; paths named in FILE
(one per line, relative to src/main/java) stay on the list whatever happens.
"""
import glob, os, re, shutil, subprocess, sys

ROOT = os.getcwd()
SRC = "src/main/java"
M = os.path.expanduser("~/.m2/repository/org/jetbrains")
# The libraries' classes only: class files in our source packages (and every R) are dropped from a copy of target/classes,
# so that an excluded file's stale class cannot stand in for it.
shutil.rmtree("target/excl-lib", ignore_errors=True)
shutil.copytree("target/classes", "target/excl-lib", copy_function=os.link)
own = {os.path.relpath(d, top) for top in (SRC, "stubs") for d, _, fs in os.walk(top)
       if any(f.endswith((".java", ".kt")) for f in fs)}
for d, _, fs in os.walk("target/excl-lib"):
    for f in fs:
        if f.endswith(".class") and (os.path.relpath(d, "target/excl-lib") in own or re.match(r"R(\$|\.)", f)):
            os.remove(os.path.join(d, f))
cp = "target/excl-lib:" + open("target/cp.txt").read().strip()
pom = open("pom.xml").read()
start = pom.index("<excludes>", pom.index("<id>sources</id>"))
end = pom.index("</excludes>", start)
listed = re.findall(r"<exclude>([^<]+)</exclude>", pom[start:end])
keep = set()
if "--keep" in sys.argv:
    keep = {l.strip() for l in open(sys.argv[sys.argv.index("--keep") + 1]) if l.strip()}
excluded = set(keep) | (set() if "--empty" in sys.argv else {p.replace("?", "$") for p in listed})
allfiles = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs
                  if f.endswith((".java", ".kt")))

def jar(path):
    g = sorted(glob.glob(os.path.join(M, path)))
    return g[-1] if g else ""

KCP = ":".join(jar(p) for p in ["kotlin/kotlin-compiler/2.1.20/*.jar", "kotlin/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar",
    "kotlin/kotlin-script-runtime/2.1.20/*.jar", "kotlin/kotlin-reflect/1.6.10/*.jar",
    "kotlin/kotlin-daemon-embeddable/2.1.20/*.jar", "intellij/deps/trove4j/*/trove4j-*.jar",
    "kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar", "annotations/13.0/annotations-13.0.jar"])

def errors(log, ext):
    pat = re.compile(r"^(?:.*?/)?(?:excl-src|src/main/java)/(.+?\." + ext + r"):\d+(?::\d+)?: error", re.M)
    return set(pat.findall(log))

while True:
    shutil.rmtree("target/excl-src", ignore_errors=True)
    files = [f for f in allfiles if f not in excluded]
    for f in files:
        os.makedirs(os.path.dirname(os.path.join("target/excl-src", f)), exist_ok=True)
        os.symlink(os.path.join(ROOT, SRC, f), os.path.join("target/excl-src", f))
    kt = [os.path.join("target/excl-src", f) for f in files if f.endswith(".kt")] + \
         [os.path.join(d, f) for d, _, fs in os.walk("stubs") for f in fs if f.endswith(".kt")]
    shutil.rmtree("target/excl-kout", ignore_errors=True)
    r = subprocess.run(["java", "-cp", KCP, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect",
        "-jvm-target", "17", "-cp", cp, "-Xjava-source-roots=target/excl-src,target/generated-sources/r,stubs",
        "-Xplugin=" + jar("kotlin/kotlin-serialization-compiler-plugin/2.1.20/*.jar"), "-d", "target/excl-kout"] + kt,
        capture_output=True, text=True)
    open("target/excl-kotlin.log", "w").write(r.stdout + r.stderr)
    bad = errors(r.stdout + r.stderr, "kt")
    if r.returncode and not bad:
        sys.exit("kotlinc failed:\n" + (r.stdout + r.stderr)[-3000:])
    if not bad:
        java = [os.path.join("target/excl-src", f) for f in files if f.endswith(".java")] + \
               [os.path.join(d, f) for top in ("stubs", "target/generated-sources/r") for d, _, fs in os.walk(top)
                for f in fs if f.endswith(".java")]
        open("target/excl-java.txt", "w").write("\n".join(java))
        shutil.rmtree("target/excl-jout", ignore_errors=True)
        r = subprocess.run(["javac", "-d", "target/excl-jout", "-cp", cp + ":target/excl-kout", "-proc:none", "-nowarn",
            "-encoding", "UTF-8", "-XDshould-stop.ifError=FLOW", "-Xmaxerrs", "100000", "--release", "17",
            "@target/excl-java.txt"], capture_output=True, text=True)
        open("target/excl-java.log", "w").write(r.stdout + r.stderr)
        bad = errors(r.stdout + r.stderr, "java")
        if r.returncode and not bad:
            sys.exit("javac failed:\n" + (r.stdout + r.stderr)[-3000:])
    print(f"{len(files)} compile, {len(bad)} more excluded: {' '.join(sorted(bad)) if len(bad) < 40 else '...'}", flush=True)
    if "--once" in sys.argv:
        sys.exit(0)
    if not bad:
        break
    excluded |= bad

lines = "".join(f"                    <exclude>{p.replace('$', '?')}</exclude>\n" for p in sorted(excluded))
pom = pom[:start] + "<excludes>\n" + lines + "                  " + pom[end:]
open("pom.xml", "w").write(pom)
print("\n".join(sorted(excluded)))
