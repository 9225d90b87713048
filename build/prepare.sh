#!/usr/bin/env bash
# Unpacks the AARs, makes R and the resource table with aapt, and lays out the sources that build
# (src/main/java less the files named in not-yet-compiling.txt). Called by the pom; $1 = build dir.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
mkdir -p "${1:-target}"; B=$(readlink -f "${1:-target}")
mkdir -p "$B/classes" "$B/generated-sources/r" "$B/test-config/com/android/tools"

# 1. AARs: each unpacked once into aar/<name>/, its classes into classes/
for aar in "$B"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$B/aar/$name"
  [ "$dir/.unpacked" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$B/classes" -x 'META-INF/MANIFEST.MF'
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$B/classes" -x 'META-INF/MANIFEST.MF'; done
  if [ -d "$dir/res" ]; then
    # the older aapt here: <id name=x/> -> <item type=id>, no format on android: attrs,
    # and every @id/x the layouts use declared up front
    find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    ids=$(grep -rhoE '@id/[A-Za-z0-9_]+' "$dir/res" 2>/dev/null | sed 's#@id/##' | sort -u || true)
    mkdir -p "$dir/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
      for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
      echo '</resources>'; } > "$dir/res/values/zz_ids.xml"
  fi
  touch "$dir/.unpacked"
done

# 2. aapt: R for the app's packages and for every AAR's package
pkgs="com.alnovia.auto.design:com.jallaza.mvi:com.alnovia.auto.account.core:com.alnovia.auto.account.cloud:com.alnovia.auto.account.network:com.jallaza.account.data:com.alnovia.win.uxicons:com.alnovia.auto.sdk.policy"
resargs=(-S src/main/res)
for dir in "$B"/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  p=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$dir/res" ] && resargs+=(-S "$dir/res")
done
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$B/resources.ap_" -J "$B/generated-sources/r" --extra-packages "$pkgs"

# 3. the sources that build
rm -rf "$B/src"; mkdir -p "$B/src"
grep -vE '^[[:space:]]*(#|$)' not-yet-compiling.txt | sed 's#^#./#' | sort > "$B/excluded.txt" || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sort | comm -23 - "$B/excluded.txt") > "$B/included.txt"
(cd src/main/java && tar -cf - -T "$B/included.txt") | tar -xf - -C "$B/src"

# 4. where Robolectric finds the resources and the manifest
cat > "$B/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.alnovia.auto.account
PROPS
