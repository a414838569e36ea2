#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml).
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. puts their classes on the class paths: main AARs -> target/classes, test AARs -> target/test-classes
#  3. runs aapt once: R.java for the app package and for every AAR package (-J), plus the binary
#     resource APK with the assets that Robolectric loads (-F). AAR res/ dirs are overlays.
# Usage: android-res.sh <target dir> <AndroidManifest.xml> <res dir> <framework-res.apk> <assets dir>
set -euo pipefail
target=$1 manifest=$2 res=$3 framework=$4 assets=$5
aar=$target/aar
rdir=$target/generated-sources/r
apk=$target/resources.ap_
mkdir -p "$target/classes" "$target/test-classes" "$rdir"

res_args=()
pkgs=()
for scope in main test; do
  [ "$scope" = main ] && out=$target/classes || out=$target/test-classes
  for f in "$aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}
    rm -rf "$d" && mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    [ "$scope" = main ] || continue
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    # a library whose R.txt is empty uses no resources and needs no R class
    if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
      p=$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$d/AndroidManifest.xml")
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
done

extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

cmd=(aapt package -f -m --auto-add-overlay
  -M "$manifest" -S "$res" "${res_args[@]}" -A "$assets"
  -I "$framework" -J "$rdir" -F "$apk" "${extra[@]}")
"${cmd[@]}" || { echo "FAILED: ${cmd[*]}" >&2; exit 1; }
