#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes join the output folders, which are on the class
# paths; androidx.test's monitor goes with the tests), then makes R for the app and for each AAR's
# package, and the resource apk that Robolectric reads.
# Usage: aapt.sh <target folder> <R source folder> <resource apk>
set -euo pipefail
target=$1 gen=$2 out=$3
root=$(cd "$(dirname "$0")/.." && pwd)
args=() pkgs=()
mkdir -p "$target/classes" "$target/test-classes"
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar) d="$target/aars/$name"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$f")
    dest="$target/classes"; case $name in *.monitor|*.espresso-idling-resource) true;; *) false;; esac && dest="$target/test-classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$dest" && unzip -qo "$j" -x 'META-INF/*'); done
  fi
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The app keeps its own Manifest.java for the custom permission.
rm -f "$gen/com/hf/firefox/op/Manifest.java"
