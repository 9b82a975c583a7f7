#!/usr/bin/env bash
# Trial compile of ALL sources (no exclusion list), to see every file's own errors at once.
# A developer's tool, not part of the build. Usage, from the project root after one `mvn -B test`:
#   bash build/trial.sh [java|kotlin|both]
# TRIAL_KSKIP (a grep -E pattern) leaves Kotlin files out; when the Kotlin trial succeeds, javac sees its classes.
# Writes target/trial-java.log and target/trial-kotlin.log, prints error counts per file (most first).
set -u
what=${1:-both}
[ -f target/cp.txt ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null 2>&1
CP="target/classes:$(cat target/cp.txt)"
M=~/.m2/repository/org/jetbrains
if [ "$what" != java ]; then
  KCP=$M/kotlin/kotlin-compiler/2.1.20/kotlin-compiler-2.1.20.jar:$M/kotlin/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar:$M/kotlin/kotlin-script-runtime/2.1.20/kotlin-script-runtime-2.1.20.jar:$M/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M/kotlin/kotlin-daemon-embeddable/2.1.20/kotlin-daemon-embeddable-2.1.20.jar:$(ls $M/intellij/deps/trove4j/*/trove4j-*.jar 2>/dev/null | head -1):$(ls $M/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | tail -1):$(ls $M/annotations/13.0/annotations-13.0.jar 2>/dev/null)
  rm -rf target/ktrial-out
  find src/main/java stubs -name '*.kt' 2>/dev/null | grep -vE "${TRIAL_KSKIP:-^$}" > target/trial-kt.txt
  java -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -cp "$CP" \
    -Xjava-source-roots=src/main/java,target/generated-sources/r$( [ -d stubs ] && echo ,stubs) \
    -Xplugin=$M/kotlin/kotlin-serialization-compiler-plugin/2.1.20/kotlin-serialization-compiler-plugin-2.1.20.jar \
    -d target/ktrial-out $(cat target/trial-kt.txt) > target/trial-kotlin.log 2>&1
  echo "== kotlin errors per file"; grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error' target/trial-kotlin.log | sed 's/:[0-9]*:[0-9]*: error.*//' | sort | uniq -c | sort -rn | head -${TOP:-60}
fi
if [ "$what" != kotlin ]; then
  rm -rf target/trial-out; mkdir -p target/trial-out
  find src/main/java stubs target/generated-sources/r -name '*.java' 2>/dev/null > target/trial-java.txt
  [ -d target/ktrial-out ] && CP="target/ktrial-out:$CP"
  javac -d target/trial-out -cp "$CP" -proc:none -nowarn -encoding UTF-8 -XDshould-stop.ifError=FLOW -Xmaxerrs 100000 --release 17 @target/trial-java.txt > target/trial-java.log 2>&1
  echo "== java errors per file"; grep -E '^[^ ]+\.java:[0-9]+: error' target/trial-java.log | sed 's/:[0-9]*: error.*//' | sort | uniq -c | sort -rn | head -${TOP:-60}
fi
