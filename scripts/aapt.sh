#!/bin/bash
# Compiles src/main/res with each unpacked AAR's res through Debian's aapt: generates R for the app
# and for every library package, the resource package Robolectric reads, and its test_config.properties.
# Each AAR (copied to target/aar by Maven) is unpacked; its classes.jar (and libs/*.jar) is unpacked into target/classes, where javac and the tests find it.
set -e
base="$(cd "$(dirname "$0")/.." && pwd)"
out="${1:-$base/target}"
res=(-S "$base/src/main/res")
pkgs=()
mkdir -p "$out/classes"
for a in "$out"/aar/*.aar; do
  if [ "$a" -nt "${a%.aar}" ]; then rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; fi
done
for d in "$out"/aar/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -x 'META-INF/*' -d "$out/classes" 2>/dev/null || [ $? = 11 ]; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
mkdir -p "$out/generated-sources/r" "$out/robolectric/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.syronix.mobile.zzj
PROPS
