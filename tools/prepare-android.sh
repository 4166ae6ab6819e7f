#!/bin/bash
# Runs inside `mvn` (exec-maven-plugin, generate-sources) after maven-dependency-plugin:copy put the AARs in
# target/aar-files/{main,test}/<artifactId>.aar:
#  1. unzip each AAR to target/aars/<artifactId>/
#  2. merge its classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs):
#     Maven resolves the dependency set before the first mojo runs, so jars produced during the build
#     can't be added as (system-scoped) dependencies; the output dirs are on the class path anyway.
#  3. link app res + every AAR res with Debian's aapt (aapt1) into target/aapt/resources.ap_ + R.java files.
# usage: prepare-android.sh <basedir> <build-dir>
set -euo pipefail
base=$1; build=$2
aars=$build/aars; out=$build/aapt
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$aars" "$out"; mkdir -p "$aars" "$out/gen" "$out/assets" "$build/classes" "$build/test-classes"

for kind in main test; do
  dest=$build/classes; [ $kind = test ] && dest=$build/test-classes
  for f in "$build/aar-files/$kind"/*.aar; do
    n=$(basename "$f" .aar)
    unzip -q -o "$f" -d "$aars/$n"
    unzip -q -o "$aars/$n/classes.jar" -d "$dest"
    for j in "$aars/$n"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
  done
done

# JiaoZi 6.2.12 was built against the old support library: point its android.support.v7 (appcompat) class
# names at androidx as Jetifier would (same length, so the class files stay valid)
grep -rlZ --include='*.class' 'android/support/v7/' "$build/classes" | xargs -0 -r perl -0777 -pi -e 's#android/support/v7/#androidx/appcompat/#g' || true

order=$(grep -v '^#' "$base/tools/aar-order.txt")
for d in "$aars"/*/; do n=$(basename "$d"); grep -qx "$n" <<<"$order" || order="$order"$'\n'"$n"; done

args=(-S "$base/src/main/res"); pkgs=()
for n in $order; do
  d="$aars/$n"; [ -d "$d" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  # an R class is only needed for libraries whose code references R (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$out/assets/"; fi
done
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$out/assets/"; fi
extra=$(IFS=:; echo "${pkgs[*]}")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  --extra-packages "$extra" \
  -I "$framework" -J "$out/gen" -F "$out/resources.ap_"
