#!/usr/bin/env bash
# Makes R for the app and its AAR libraries with Debian's aapt, and puts the AARs' classes on the
# class path (target/classes). Skipped when target/res.apk is newer than every input.
set -euo pipefail
cd "$(dirname "$0")"
T=target
if [ -f $T/res.apk ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar -newer $T/res.apk | head -1)" ]; then
  exit 0
fi
rm -rf $T/classes $T/test-classes $T/r-src $T/aar-x
mkdir -p $T/classes $T/aar-x $T/r-src
res=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r-src --extra-packages "$extra" -F $T/res.apk
javac -nowarn -d $T/classes $(find $T/r-src -name R.java)
