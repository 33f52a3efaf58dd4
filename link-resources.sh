#!/usr/bin/env bash
# Run by the build in target/, with the project folder as $1. Unpacks each AAR's classes into
# classes/, links the app's and the AARs' resources with Debian's aapt, compiles the libraries'
# R classes (the app's own R is src/main/java/com/elvato/labunder/R.java) and tells Robolectric
# where the manifest and the linked resources are.
set -e
app=$1
rm -rf aarx gen
mkdir -p aarx gen classes test-classes/com/android/tools
res=() pkgs=()
for a in aar/*.aar; do
  d=aarx/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ ! -f "$j" ] || unzip -qo "$j" -d classes -x 'META-INF/*'
  done
  if [ -d "$d/res" ]; then
    # aapt v1 takes no <id name="x"/> in values, only <item type="id" name="x"/>.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M "$app/src/main/AndroidManifest.xml" -S "$app/src/main/res" "${res[@]}" \
  -A "$app/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d classes $(find gen -name R.java ! -path '*/com/elvato/labunder/*')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.elvato.labunder\n' \
  "$app/src/main/AndroidManifest.xml" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
