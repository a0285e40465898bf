#!/usr/bin/env bash
# Makes the libraries usable by Maven before the build: see build/prepare.py.
set -euo pipefail
cd "$(dirname "$0")/.."
exec python3 build/prepare.py "$@"
