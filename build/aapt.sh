#!/usr/bin/env bash
# The build's resource step, run by Maven in generate-sources after it copied the library AARs to target/aar-files.
# By hand, from the project root, once `mvn -B generate-sources` has run: bash build/aapt.sh
# It unpacks the AARs' classes into target/classes, compiles src/main/res with the libraries' res through Debian's aapt
# into target/generated-sources/r (R.java) and target/resources.apk, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
exec python3 build/android_res.py
