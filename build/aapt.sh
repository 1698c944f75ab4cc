#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (target/aar-test for the tests' own), puts their
# classes beside the compiled ones, and has aapt compile the app's resources with theirs into
# target/movieswidget.ap_, writing R.java for the app and for each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
res=() pkgs=()
for aar in target/aar/*.aar target/aar-test/*.aar; do
  dir=${aar%.aar} out=target/classes
  [[ $aar == target/aar-test/* ]] && out=target/test-classes
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir" && mkdir -p "$out"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
  if [ -d "$dir/res" ] && [ $out = target/classes ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/movieswidget.ap_
