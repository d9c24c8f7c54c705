#!/bin/bash
# Compiles the app's and the AARs' resources; writes R.java and the resource apk for Robolectric.
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes
# Each AAR: unpack it, and put its classes.jar's classes into target/classes (Maven puts no AAR on a class path).
for f in target/aar-files/*.aar; do
  d=target/aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$f")
  if [ -f "$d/classes.jar" ]; then (cd target/classes && jar xf "$OLDPWD/$d/classes.jar"); fi
  # aapt 10 reads no <id/> tag (newer AARs write them): give it the older <item type="id"/> form.
  [ -d "$d/res/values" ] && sed -i 's/<id name=/<item type="id" name=/' "$d"/res/values/*.xml
done
args=(); pk=()
for d in target/aars/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -d "$d/res" ] && pk+=("$p")
done
extra=$(IFS=:; echo "${pk[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay "${assets[@]}" --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  ${extra:+--extra-packages $extra} -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.belbetia.healthysports.goodsleep
P
