#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#     unzips classes.jar (+ libs/*.jar) of main-scope AARs into target/classes and of
#     test-only AARs into target/test-classes, so javac/kotlinc/surefire see them;
#  2. runs aapt (v1) over src/main/res + the AARs' res/ folders -> R.java + resources.ap_;
#  3. writes com/android/tools/test_config.properties (the file AGP writes; Robolectric 4.18.1's
#     DefaultManifestFactory reads android_merged_manifest, android_resource_apk, android_custom_package).
# usage: android-res.sh <basedir> <builddir> <framework-res.apk> <extra app packages, ':'-separated or ""> <application id>
set -euo pipefail
BASE=$1 OUT=$2 FRAMEWORK=$3 EXTRA_APP_PKGS=${4:-} APP_ID=${5:-}
MANIFEST=$BASE/src/main/AndroidManifest.xml
AARS=$OUT/aars GEN=$OUT/generated-sources/r
CLASSES=$OUT/classes TCLASSES=$OUT/test-classes
rm -rf "$AARS" "$GEN"
mkdir -p "$AARS" "$GEN" "$CLASSES" "$TCLASSES"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }

unpack_classes() { # <aar dir> <dest>
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  # a module-info.class in target/classes would make surefire/javac treat the output as a module
  rm -f "$dest/module-info.class"
  return 0
}

RES_ARGS=() PKGS=()
declare -A SEEN=()
while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); d=$AARS/$name; SEEN[$name]=1
  unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$CLASSES"
  if [ -d "$d/res" ]; then
    # aapt v1 knows <item type="id" name=".."/> but not the <id name=".."/> shorthand (lifecycle >= 2.3, savedstate 1.1)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # nor a format on an android: attribute inside a declare-styleable (constraintlayout 2.1)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done < <(read_list "$OUT/aar-main.txt")

while read -r aar; do   # test-scope AARs (e.g. androidx.test:monitor from Robolectric)
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar); [ -n "${SEEN[$name]:-}" ] && continue
  d=$AARS/test-$name; unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$TCLASSES"
done < <(read_list "$OUT/aar-test.txt")

[ -n "$EXTRA_APP_PKGS" ] && PKGS+=(${EXTRA_APP_PKGS//:/ })
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

# First -S wins in aapt v1: app res first, then libraries in Maven's resolution order.
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  --rename-manifest-package "$APP_ID" \
  -J "$GEN" -F "$OUT/resources.ap_"

mkdir -p "$TCLASSES/com/android/tools"
# the running app is $APP_ID (as an Android build's applicationId); R stays in the manifest's package
R_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
sed "s/package=\"$R_PKG\"/package=\"$APP_ID\"/" "$MANIFEST" > "$OUT/AndroidManifest.xml"
cat > "$TCLASSES/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$OUT/AndroidManifest.xml
android_custom_package=$R_PKG
EOF
echo "android-res.sh: $(echo "${RES_ARGS[@]:-}" | grep -o -- '-S' | wc -l) AAR res dirs, R packages: ${EXTRA:-none}"
