#!/bin/bash
# Unpacks the AARs' classes onto the class path and makes R with Debian's aapt.
set -e
cd "$1"
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
  else
    echo "aapt and android-framework-res are needed: apt-get install aapt android-framework-res" >&2; exit 1
  fi
fi
mkdir -p target/classes target/test-classes target/generated-sources/r target/aar-x
RES=() PKGS=()
for aar in target/aar/all/*.aar; do
  name=$(basename "$aar" .aar); dir=target/aar-x/$name
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  dest=target/test-classes
  if [ -f "target/aar/main/$name.aar" ]; then
    dest=target/classes
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES+=(-S "$dir/res")
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} -I $FW -J target/generated-sources/r -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=in.nortavan.premam
CFG
